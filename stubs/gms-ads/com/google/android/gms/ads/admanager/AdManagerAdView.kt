// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served; ads are a service not rebuilt).
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

/** A banner slot. The ad service is not rebuilt: every load answers "no fill" and the view stays empty. */
class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var sizes: Array<out AdSize> = emptyArray()

    fun setAdSizes(vararg sizes: AdSize) {
        this.sizes = sizes
    }

    /** Reports the outcome on the main thread after the call returns, as the service does. */
    fun loadAd(request: AdManagerAdRequest) {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
        }
    }

    /** Releases the slot: a destroyed view reports no later load. */
    fun destroy() {
        adListener = null
    }
}
