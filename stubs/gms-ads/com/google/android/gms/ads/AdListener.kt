// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served; ads are a service not rebuilt).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
