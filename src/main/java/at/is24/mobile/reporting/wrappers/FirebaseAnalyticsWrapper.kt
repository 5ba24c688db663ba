/*
 * Keeps Firebase Analytics data collection in step with the user's consent for the GoogleFirebase
 * vendor. At construction it collects the consent flow in the application scope. Each emitted
 * value goes to setAnalyticsCollectionEnabled, so collection follows every later change for as
 * long as that scope lives.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter
import at.is24.mobile.reporting.firebase.FirebaseParameterNameMapping
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FirebaseAnalyticsWrapper constructor(
    val firebaseAnalytics: FirebaseAnalytics,
    converter: FirebaseAnalyticsConverter,
    val mirror: TrackingMirror,
    parameterMappings: Set<@JvmSuppressWildcards FirebaseParameterNameMapping>,
    val tracking: UserInfoTrackingPreference,
    scopeProvider: AppScopeProvider,
) {
    /**
     * Keyed by each mapping's from name. If two mappings share a from name, associateBy keeps the
     * one seen last in the set's iteration order.
     */
    val parameterMapping: Map<String, String> = parameterMappings.associateBy({ it.from }, { it.to })

    init {
        tracking.observeVendorConsent(Vendor.GoogleFirebase)
            .onEach { consent: Boolean ->
                Logger.i("VendorConsent: Firebase analytics collection ${if (consent) "enabled" else "disabled"}")
                firebaseAnalytics.setAnalyticsCollectionEnabled(consent)
            }
            .launchIn(scopeProvider.applicationScope)
    }
}
