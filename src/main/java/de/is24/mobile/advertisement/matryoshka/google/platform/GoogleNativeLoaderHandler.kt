/*
 * Receives the outcome of one ad load and posts it to the given LiveData, tagged with the model. A
 * failure becomes GoogleFailed, a banner view becomes GoogleBannerContent, and a native ad goes
 * through the converter.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.NativeAd

import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.google.GoogleFailed
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel
import de.is24.mobile.advertisement.matryoshka.google.banner.GoogleBannerContent

internal class GoogleNativeLoaderHandler(
    private val converter: GoogleNativeConverter,
    private val result: MutableLiveData<Content>,
    private val model: GoogleModel
) : AdListener(), NativeAd.OnNativeAdLoadedListener, OnAdManagerAdViewLoadedListener {
    /**
     * postValue delivers on the main thread, and if several posts happen before delivery,
     * observers see only the last one.
     */
    override fun onAdFailedToLoad(e: LoadAdError) {
        result.postValue(GoogleFailed(model = model, exception = e))
    }

    override fun onAdManagerAdViewLoaded(view: AdManagerAdView) {
        result.postValue(GoogleBannerContent(model = model, view = view))
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        result.postValue(converter.convert(model = model, ad = ad))
    }
}
