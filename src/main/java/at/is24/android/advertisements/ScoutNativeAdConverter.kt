/*
 * Adapts Google native ads to Content for GoogleNativeConverter by passing each model and ad
 * unchanged to one zzelx instance held per converter.
 */
package at.is24.android.advertisements

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzelx

import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeConverter

class ScoutNativeAdConverter : GoogleNativeConverter {

    private val delegate = zzelx()

    override fun convert(model: GoogleModel, ad: NativeAd): Content {
        return delegate.convert(model, ad)
    }
}
