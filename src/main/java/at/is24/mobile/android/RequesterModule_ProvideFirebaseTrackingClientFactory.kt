/*
 * Builds a new FirebaseClientImpl on each get() from the tracking preference, the analytics
 * instance and the FirebaseMessaging singleton.
 */
package at.is24.mobile.android

import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.reporting.TrackingPreference

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import dagger.internal.Factory

import javax.inject.Provider

class RequesterModule_ProvideFirebaseTrackingClientFactory(@JvmField val trackingPreferenceProvider: Provider<TrackingPreference>,
                                                           firebaseAnalyticsProvider: Provider<FirebaseAnalytics>) : Factory<FirebaseClientImpl> {
    @JvmField
    val firebaseAnalyticsProvider: Provider<FirebaseAnalytics>

    override fun `get`(): FirebaseClientImpl {
        // Both providers are resolved on every call, tracking preference first. If either one
        // throws, no client is built.
        val trackingPreference = trackingPreferenceProvider.get()
        val firebaseAnalytics = firebaseAnalyticsProvider.get()
        // FirebaseMessaging comes from its static accessor rather than from a provider, so
        // injection cannot replace it.
        return FirebaseClientImpl(
            FirebaseMessaging.getInstance(),
            firebaseAnalytics,
            trackingPreference)
    }

    /**
     * trackingPreferenceProvider is a constructor property, so only the analytics provider needs
     * assignment here.
     */
    init {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider
    }
}
