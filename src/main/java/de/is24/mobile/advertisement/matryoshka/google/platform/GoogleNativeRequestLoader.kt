/*
 * Starts one Google ad load per request and returns a LiveData that GoogleNativeLoaderHandler
 * fills with the result. The model's request options decide which formats are requested: a banner
 * view for the model's sizes, a native ad, or both, while the failure listener is always set. When
 * registering a format fails, the failure is logged and the build continues without that format.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import android.os.RemoteException

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.internal.client.zzg
import com.google.android.gms.ads.internal.client.zzq
import com.google.android.gms.internal.ads.zzbni
import com.google.android.gms.internal.ads.zzbxh
import com.google.android.gms.internal.ads.zzcfi

import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.core.request.Request
import de.is24.mobile.advertisement.matryoshka.core.request.RequestLoader
import de.is24.mobile.advertisement.matryoshka.google.GoogleRequestOptions

/**
 * Each load returns its own LiveData. Every AdLoader it builds is kept in loaders until a later load finds it finished.
 */
internal class GoogleNativeRequestLoader(private val activity: FragmentActivity, private val converter: GoogleNativeConverter) : RequestLoader {

    private val loaders = arrayListOf<AdLoader>()

    override fun load(request: Request): LiveData<Content> {
        // Any other Request type throws ClassCastException.
        request as GoogleNativeRequest
        val result = MutableLiveData<Content>()
        val model = request.model
        val options: GoogleRequestOptions = model.requestOptions()
        val shouldRequestForAdManagerAdView = options.shouldRequestForAdManagerAdView
        val shouldRequestForNativeAd = options.shouldRequestForNativeAd
        // One listener is registered for the banner, native and failure callbacks alike, so all
        // three post into the same result.
        val listener = GoogleNativeLoaderHandler(
            converter = converter,
            result = result,
            model = model
        )
        val builder = AdLoader.Builder(activity.baseContext, model.unitId)
        // With no sizes, the banner format is never requested, even when the options ask for it.
        if (model.sizes.isNotEmpty()) {
            if (shouldRequestForAdManagerAdView) {
                val adSizes: Array<AdSize> = model.sizes.map { AdSize(it.width, it.height) }.toTypedArray()
                require(adSizes.isNotEmpty()) { "The supported ad sizes must contain at least one valid ad size." }
                try {
                    builder.zzb.zzj(
                        zzbni(listener),
                        zzq(builder.zza, adSizes)
                    )
                } catch (e: RemoteException) {
                    zzcfi.zzk("Failed to add Google Ad Manager banner ad listener", e)
                }
            }
        }
        // The native format is requested whether or not sizes exist.
        if (shouldRequestForNativeAd) {
            try {
                builder.zzb.zzk(
                    zzbxh(listener)
                )
            } catch (e: RemoteException) {
                zzcfi.zzk("Failed to add google native ad listener", e)
            }
        }
        try {
            builder.zzb.zzl(
                zzg(listener)
            )
        } catch (e: RemoteException) {
            zzcfi.zzk("Failed to set AdListener.", e)
        }
        // The result LiveData is returned right away, before the ad arrives; callers must observe
        // it to receive content or GoogleFailed.
        return builder.build().apply {
            loaders.removeAll { !it.isLoading }
            loaders.add(this)
            loadAd(AdManagerAdRequest(request.request))
        }.let { result }
    }
}
