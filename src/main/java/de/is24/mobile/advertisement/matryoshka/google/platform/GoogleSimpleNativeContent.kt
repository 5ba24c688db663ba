/*
 * Carries the fields of one native ad response together with its GoogleModel, so a view holder can
 * render them.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import com.google.android.gms.ads.nativead.NativeAd
import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel

/**
 * Marries a [GoogleModel] to the native ad response it was providing.
 */
data class GoogleSimpleNativeContent(
    val headline: String?,
    val body: String?,
    val callToAction: String?,
    val images: List<NativeAd.Image>?,
    val logo: NativeAd.Image?,
    override val model: GoogleModel,
    val nativeAd: Any
) : Content {

    /**
     * Frees the ad only when nativeAd really is a NativeAd; any other value is left alone.
     */
    override fun destroy() {
        (nativeAd as? NativeAd)?.destroy()
    }
}
