package at.is24.android.advertisements.ui

import android.content.Context
import android.util.AttributeSet

import android.view.View

import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel
import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.mobile.log.Logger

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd

import java.util.concurrent.atomic.AtomicBoolean

class GoogleManagedAdView(context: Context, attributeSet: AttributeSet?) : GoogleAdView(context, attributeSet) {
    /**
     * Starts false; an AtomicBoolean allows reads and writes across threads without locking.
     */
    val loadedSuccessfully = AtomicBoolean(false)
    init {
        Logger.d("Ads: GoogleManagedAdView init")
    }

    /**
     * Shows the model's banner after a fetch; a view that has loaded once keeps its ad and skips
     * the load.
     */
    fun loadAd(sizes: Array<AdSize>, model: GoogleModel, request: AdManagerAdRequest) {
        val adUnitId = (model as PositionedAdModel).unitId
        if (loadedSuccessfully.getAndSet(true)) {
            Logger.w("Ads: createBannerApp: $adUnitId $sizes SKIPPING, GoogleManagedAdView was loaded previously")
        } else {
            createBannerApp(sizes, adUnitId, request)
        }
    }

    /**
     * Shows what a fetch for the model brought: a native ad, else the model's banner. A failed
     * fetch hides a view that never loaded; a slot that was not loaded stays as it is.
     */
    fun show(state: FetchState, sizes: Array<AdSize>, model: GoogleModel, request: AdManagerAdRequest) {
        Logger.i("Ads: loadModelWithManager fetch: $state ")
        if (state is FetchState.Success) {
            val value = state.value
            if (value !is NativeAd) {
                loadAd(sizes, model, request)
            } else if (!loadedSuccessfully.getAndSet(true)) {
                createNativeAd(value)
            } else {
                Logger.w("Ads: createNativeAd, GoogleManagedAdView was loaded previously")
            }
        } else if (state is FetchState.Failed) {
            Logger.e("Ads: GoogleManagedAdView could not load $state ")
            if (!loadedSuccessfully.get()) {
                binding.adContainer.visibility = View.GONE
            }
        }
    }
}
