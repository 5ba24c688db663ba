/*
 * Static helpers for Java callers: Glide requests typed as GlideRequests, blank-string filtering
 * and mapping empty collections to null.
 */
package at.is24.mobile.common.image

import android.content.Context

import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.zzdvi

object GlideApp {

    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context) as GlideRequests

    /**
     * Drops empty and whitespace-only strings, so ["a", " ", ""] gives ["a"].
     */
    @JvmStatic
    fun <T : CharSequence> Iterable<T>.filterNotBlank(): List<T> = filter { !it.isBlank() }

    // an empty collection becomes null, anything else is passed through
    @JvmStatic
    fun <T> Collection<T>?.emptyToNull(): Collection<T>? = if (this != null && isEmpty()) null else this

    @JvmField
    val adsInstance: zzdvi = zzdvi()
}
