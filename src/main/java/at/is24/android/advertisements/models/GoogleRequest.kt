package at.is24.android.advertisements.models

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** Ad request backed by an [AdManagerAdRequest]. */
data class GoogleRequest(val adManagerAdRequest: AdManagerAdRequest) : AdRequest
