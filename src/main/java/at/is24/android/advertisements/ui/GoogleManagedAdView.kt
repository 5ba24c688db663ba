package at.is24.android.advertisements.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import at.is24.android.advertisements.models.GoogleModel
import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.mobile.log.Logger

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

import java.util.concurrent.atomic.AtomicBoolean

class GoogleManagedAdView(context: Context, attributeSet: AttributeSet?) : GoogleAdView(context, attributeSet) {
    /**
     * Starts false; an AtomicBoolean allows reads and writes across threads without locking.
     */
    val loadedSuccessfully = AtomicBoolean(false)
    init {
        Logger.d("Ads: GoogleManagedAdView init")
    }

    /** Loads the model's banner into this view; it stays shown once an ad has loaded here. */
    fun loadAd(sizes: Array<AdSize>, model: GoogleModel, request: AdManagerAdRequest) {
        createBannerApp(sizes, (model as PositionedAdModel).unitId, request)
        adManagerAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                loadedSuccessfully.set(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Logger.w("Ads: GoogleManagedAdView failed for $model: $error")
                if (!loadedSuccessfully.get()) {
                    binding.adContainer.visibility = View.GONE
                }
            }
        }
    }
}
