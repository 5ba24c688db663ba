/*
 * Builds Google native ad requests through GoogleNativeRequestFactory and adds an npa network
 * extra taken from the Google advertising consent. It then writes the shared defaultTargeting
 * key-values onto every request.
 */
package at.is24.android.advertisements

import android.os.Bundle

import at.is24.mobile.reporting.TrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.core.request.Request
import de.is24.mobile.advertisement.matryoshka.core.request.RequestFactory
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeRequest
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeRequestFactory

class ScoutRequestFactory(
    private val trackingPreference: TrackingPreference,
) : RequestFactory {
    private val delegate = GoogleNativeRequestFactory()

    override fun create(model: Model): Request {
        // The cast throws if the delegate factory returns any other Request type.
        val result = delegate.create(model) as GoogleNativeRequest

        val extras = Bundle()
        // npa is "1" when Google advertising has not been consented to
        extras.putString("npa", personalisedAdsFlag[trackingPreference.enabled(Vendor.GoogleAdvertising).not()])

        result.request.addNetworkExtrasBundle(extras)

        // This is empty unless reassigned, and because it lives in the companion, a reassignment
        // affects later requests from every instance.
        for (targeting in defaultTargeting) {
            result.request.zza.zze.putString(targeting.key, targeting.value)
        }

        return result
    }

    private companion object {
        // Maps "non-personalised ads requested" to the value of the npa flag
        val personalisedAdsFlag: Map<Boolean, String> = mapOf(true to "1", false to "0")

        /**
         * The value is a read-only map, so changing targeting means replacing the whole map.
         */
        var defaultTargeting = mapOf<String, String>()
    }
}
