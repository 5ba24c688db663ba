// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served; ads are a service not rebuilt).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}
