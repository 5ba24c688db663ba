/*
 * Injects a PushListenerService entirely from application-level bindings and keeps no state beyond
 * the application component. Most fields receive resolved instances, but WorkManager is handed
 * over as a provider.
 */
package at.is24.mobile.inject

import androidx.work.WorkManager
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.push.PushListenerService
import at.is24.mobile.reporting.iterable.IterableWrapperImpl
import at.is24.mobile.reporting.wrappers.AdjustWrapper

import dagger.android.AndroidInjector

/**
 * Injects the PushListenerService: the push worker map's
 * keys decide which messages become work.
 */
@Suppress("UNCHECKED_CAST")
class PushListenerServiceSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val service = input as PushListenerService
    // The handler map comes from a method call, so each injection receives whatever that call
    // returns.
    service.pushMessageHandlers = applicationComponentImpl.mapOfPushMessageWorkerKeyAndProviderOfPushMessageWorkerFactory()
    // The provider itself is stored, not its value, so WorkManager is resolved only when the
    // service calls get(). This unchecked cast is why the class suppresses UNCHECKED_CAST.
    service.workManagerProvider = applicationComponentImpl.workManagerProvider as javax.inject.Provider<WorkManager>
    service.pushRegistrationService =
      applicationComponentImpl.providePushRegistrationServiceProvider.get() as PushRegistrationService
    service.backgroundDispatcherProvider =
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
    service.adjustWrapper = applicationComponentImpl.adjustWrapperProvider.get() as AdjustWrapper
    service.iterableWrapper = applicationComponentImpl.iterableWrapperImplProvider.get() as IterableWrapperImpl
  }
}
