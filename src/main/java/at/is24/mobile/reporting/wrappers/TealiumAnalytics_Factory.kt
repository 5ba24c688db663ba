/*
 * Creates a TealiumAnalytics from six resolved dependencies plus the
 * TealiumVisitorProfileConverter object, which is passed directly instead of through a provider.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tealium.LibraryBasedTealiumAdapter
import at.is24.mobile.reporting.tealium.TealiumVisitorProfileConverter

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory
import dagger.internal.Provider

class TealiumAnalytics_Factory(
        private val trackingProvider: Provider<ApplicationVersion>,
        private val mirrorProvider: Provider<UserInfoTrackingPreference>,
        private val appScopeProvider: Provider<TrackingMirror>,
        private val applicationProvider: Provider<Chameleon>,
        private val tokenMappingProvider: Provider<LibraryBasedTealiumAdapter>,
        private val adjustInstanceProvider: Provider<AppScopeProvider>
) : Factory<TealiumAnalytics> {
  /**
   * The argument order differs from the field order. The UserInfoTrackingPreference from
   * mirrorProvider goes first and the ApplicationVersion second, so any edit has to keep the
   * arguments matching the TealiumAnalytics constructor.
   */
  override fun `get`(): TealiumAnalytics {
    // Taken into a local first, so the ApplicationVersion is resolved before the other five
    // providers, which then resolve in argument order.
    val applicationVersion = trackingProvider.`get`()
    return TealiumAnalytics(
        mirrorProvider.`get`(),
        applicationVersion,
        appScopeProvider.`get`(),
        applicationProvider.`get`(),
        tokenMappingProvider.`get`(),
        TealiumVisitorProfileConverter,
        adjustInstanceProvider.`get`()
    )
  }
}
