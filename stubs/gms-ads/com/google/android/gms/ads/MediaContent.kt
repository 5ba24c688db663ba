// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served; ads are a service not rebuilt).
package com.google.android.gms.ads

import android.graphics.drawable.Drawable

interface MediaContent {
    var mainImage: Drawable?
}
