// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served; ads are a service not rebuilt).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Holds a native ad's asset views and the ad shown in them. */
class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    private var ad: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        this.ad = ad
    }
}
