/*
 * Builds the set of reporting custom data providers: one for notification system settings, one for
 * user state and one for tracking-preference vendors. The field names do not describe what the
 * fields hold, so the type parameter of each field shows which dependency feeds which constructor.
 * For example, appScopeProvider supplies UserInfoTrackingPreference and adjustInstanceProvider
 * supplies BackgroundDispatcherProvider.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.notification.NotificationSystemSettings
import at.is24.mobile.notification.NotificationSystemSettingsReporting
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.reporting.UserStateReportingDataProvider
import at.is24.mobile.reporting.customdataprovider.ReportingCustomDataProvider
import at.is24.mobile.reporting.customdataprovider.TrackingPreferenceVendorsDataProvider
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository

import dagger.internal.Factory
import dagger.internal.Provider

class ReportingCustomDataProviders_Factory(
        private val applicationProvider: Provider<NotificationSystemSettings>,
        private val trackingProvider: Provider<ProfileRepositoryImpl>,
        private val mirrorProvider: Provider<UserDataRepository>,
        private val appScopeProvider: Provider<UserInfoTrackingPreference>,
        private val tokenMappingProvider: Provider<SearchService>,
        private val adjustInstanceProvider: Provider<BackgroundDispatcherProvider>
) : Factory<Set<ReportingCustomDataProvider>> {
  /**
   * Every call builds three new provider objects in a fresh set, so nothing is shared between
   * calls. UserStateReportingDataProvider receives the SearchService Provider itself rather than a
   * resolved service, so resolving it is left to that class.
   */
  override fun `get`(): Set<ReportingCustomDataProvider> = setOf(
      NotificationSystemSettingsReporting(
          applicationProvider.`get`()
      ),
      UserStateReportingDataProvider(
          trackingProvider.`get`(),
          mirrorProvider.`get`(),
          tokenMappingProvider
      ),
      TrackingPreferenceVendorsDataProvider(
          appScopeProvider.`get`(),
          adjustInstanceProvider.`get`()
      )
  )
}
