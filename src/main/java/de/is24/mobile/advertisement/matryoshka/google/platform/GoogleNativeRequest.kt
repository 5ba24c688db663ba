/*
 * Pairs a model with an unbuilt Ad Manager request builder; it holds no native resources, so
 * destroy does nothing.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import de.is24.mobile.advertisement.matryoshka.core.request.Request
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel

data class GoogleNativeRequest(override val model: GoogleModel, val request: AdManagerAdRequest.Builder) : Request {
    override fun destroy() {}
}
