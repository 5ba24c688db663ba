package at.is24.android.advertisements

import com.google.android.gms.ads.AdSize

import de.is24.mobile.advertisement.matryoshka.core.Size

/**
 * Google Mobile Ads settings for banner slots. Loading itself goes through [AdLoadingDriver]
 * (Google Mobile Ads is a service that is not rebuilt, so that is [NoopAdsDriver]).
 */
object GoogleAdMobDriver {
    /** Every banner slot accepts the standard banner besides the sizes of its model. */
    @JvmField
    val DEFAULT_SIZES: Array<AdSize> = arrayOf(AdSize.BANNER)
}

/** The model's sizes as ad sizes, in the model's order. */
fun mapSizes(sizes: Collection<Size>): Array<AdSize> = sizes.map { AdSize(it.width, it.height) }.toTypedArray()
