/*
 * Turns a loaded native ad and its model into Content; the loader handler posts whatever this
 * returns.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import com.google.android.gms.ads.nativead.NativeAd

import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel

interface GoogleNativeConverter {
    fun convert(model: GoogleModel, ad: NativeAd): Content
}
