// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served; ads are a service not rebuilt).
package com.google.android.gms.ads

open class AdRequest {
    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
