/*
 * Supplies WelcomeNotificationUseCase instances through Dagger's Factory interface. The field
 * names say nothing about what the fields hold. trackingProvider holds WorkManager, mirrorProvider
 * SearchService and appScopeProvider ExposeService. applicationProvider holds the notifier,
 * tokenMappingProvider Chameleon and adjustInstanceProvider the background dispatcher provider.
 */
package at.is24.mobile.reporting.wrappers

import androidx.work.WorkManager

import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.notification.welcome.WelcomeNotificationNotifier
import at.is24.mobile.notification.welcome.WelcomeNotificationUseCase

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Arguments follow the WelcomeNotificationUseCase constructor order. trackingProvider is passed as
 * the Provider itself and is not resolved here. CuckooClock() is created fresh on every call.
 */
class WelcomeNotificationUseCase_Factory(
        private val trackingProvider: Provider<WorkManager>,
        private val mirrorProvider: Provider<SearchService>,
        private val appScopeProvider: Provider<ExposeService>,
        private val applicationProvider: Provider<WelcomeNotificationNotifier>,
        private val tokenMappingProvider: Provider<Chameleon>,
        private val adjustInstanceProvider: Provider<BackgroundDispatcherProvider>
) : Factory<WelcomeNotificationUseCase> {
  /**
   * Since the WorkManager provider is handed on unresolved, calling get() does not itself require
   * WorkManager. The other five providers are resolved in argument order on every call, giving a
   * new use case each time.
   */
  override fun `get`(): WelcomeNotificationUseCase = WelcomeNotificationUseCase(
      trackingProvider,
      mirrorProvider.`get`(),
      appScopeProvider.`get`(),
      applicationProvider.`get`(),
      tokenMappingProvider.`get`(),
      CuckooClock(),
      adjustInstanceProvider.`get`()
  )
}
