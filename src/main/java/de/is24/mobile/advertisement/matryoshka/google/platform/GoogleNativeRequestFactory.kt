/*
 * Builds a GoogleNativeRequest from a GoogleModel by filling an Ad Manager request builder with
 * the model's content URL and targeting.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import android.text.TextUtils

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.common.internal.Preconditions

import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.core.request.Request
import de.is24.mobile.advertisement.matryoshka.core.request.RequestFactory
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel

internal class GoogleNativeRequestFactory : RequestFactory {

    override fun create(model: Model): Request {
        // Throws ClassCastException for any other Model type; after this cast the model is
        // smart-cast to GoogleModel.
        model as GoogleModel
        return GoogleNativeRequest(
            model = model,
            request = AdManagerAdRequest.Builder().apply {
                // An empty URL is skipped entirely, and a URL longer than 512 characters fails the
                // argument check.
                if (model.url.isNotEmpty()) {
                    val url = model.url
                    Preconditions.checkNotNull(url, "Content URL must be non-null.")
                    Preconditions.checkNotEmpty(url, "Content URL must be non-empty.")
                    Preconditions.checkArgument(
                        url.length <= 512,
                        "Content URL must not exceed %d in length.  Provided length was %d.", 512, url.length
                    )
                    zza.zzh = url
                }
                // Each non-null targeting value is joined with commas, so [a, b] becomes "a,b";
                // keys with null values are left out.
                model.targeting.forEach { (key, value) ->
                    if (value != null) {
                        zza.zze.putString(key, TextUtils.join(",", value))
                    }
                }
            }
        )
    }
}
