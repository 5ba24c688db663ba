/*
 * Holds one Ad Manager banner view for display and reuses it for later results. A
 * GoogleBannerContent supplies the view; a later GoogleNativeRequest whose unit id and sizes match
 * that view is loaded into it directly instead of building a new one. clean hides the view, and
 * release drops both references, so a released holder ignores requests until it receives content
 * again.
 */
package de.is24.mobile.advertisement.matryoshka.google.banner

import android.view.View

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.zzb
import com.google.android.gms.ads.internal.client.zzay
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbhz
import com.google.android.gms.internal.ads.zzbjn
import com.google.android.gms.internal.ads.zzcex

import de.is24.mobile.advertisement.matryoshka.core.Size
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeRequest
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder

internal class GoogleBannerViewHolder : ResultViewHolder {

    var view: AdManagerAdView? = null
    var result: Result? = null

    override fun view(): View? = view

    override fun requireLabel(): Boolean = true

    /**
     * A request matches only when the held view has the same unit id and exactly the same sizes in
     * the same order; a view sized [320x50] does not match a model listing [320x50, 300x250]. Any
     * banner content is accepted.
     */
    override fun canHandle(result: Result): Boolean =
        when {
            result is GoogleNativeRequest -> {
                view != null &&
                    view?.adUnitId == result.model.unitId &&
                    view?.adSizes?.map { adSize -> Size(width = adSize.width, height = adSize.height) } == result.model.sizes
            }
            result is GoogleBannerContent -> {
                true
            }
            else -> false
        }

    override fun setResult(result: Result) {
        when (result) {
            is GoogleBannerContent -> {
                // Data class equality means content equal to the current one leaves the held view
                // untouched.
                if (result != this.result) {
                    view = result.view
                    this.result = result
                }
            }
            is GoogleNativeRequest -> {
                // The view is kept and loads the new request in place of its previous ad.
                // Without a view there is nothing to load into, so the request is dropped.
                val view = view ?: return
                val request: AdManagerAdRequest.Builder = result.request
                val adRequest = AdManagerAdRequest(request)
                // Throws when called off the main thread, before any load starts.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.")

                // Loads on the background executor when the SDK flags allow it, otherwise directly.
                zzbhz.zzc(view.context)
                if (zzbjn.zze.zze() as Boolean) {
                    if (zzay.zza.zzd.zzb(zzbhz.zziv) as Boolean) {
                        zzcex.zzb.execute(zzb(view, adRequest))
                        return
                    }
                }
                view.zza.zzm(adRequest.zza)
            }
        }
    }

    override fun clean() {
        view?.visibility = View.INVISIBLE
    }

    override fun release() {
        view = null
        result = null
    }
}
