/*
 * Injects a SingleLocationSearchActivity from application bindings. The navigator is an anonymous
 * object bound to the injected activity, so every command and function it runs starts from that
 * activity. The fragment injector is the application's own, passed through
 * dispatchingAndroidInjectorOfObject().
 */
package at.is24.mobile.inject

import android.app.Activity

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.locationsearch.LocationSearchUseCase
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.nav.Navigator
import at.is24.mobile.rx.Debouncer
import at.is24.mobile.rx.SchedulingStrategy

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

/**
 * Injects a SingleLocationSearchActivity; a new location search use
 * case each injection.
 */
@Suppress("UNCHECKED_CAST")
class SingleLocationSearchActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
) : AndroidInjector<Any> {

  /**
   * Refers to this same instance and adds no state.
   */
  @JvmField val singleLocationSearchActivitySubcomponentImpl: SingleLocationSearchActivitySubcomponentImpl = this

  /**
   * Delegates to the application component, so fragments of this activity see only
   * application-level entries.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> =
    applicationComponentImpl.dispatchingAndroidInjectorOfObject()

  override fun inject(`input`: Any) {
    // Any other argument type throws ClassCastException before any field is set.
    val activity = input as SingleLocationSearchActivity
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    activity.reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    // Commands and functions run from the injected activity itself.
    activity.navigator = object : Navigator {
      override fun navigate(command: Navigator.Command) = command.navigateFrom(activity)

      override fun navigate(function: (Activity) -> Unit) = function(activity)
    }
    // The Debouncer<String> cast cannot be checked at run time because of type erasure, which is
    // what the UNCHECKED_CAST suppression covers.
    activity.useCase = LocationSearchUseCase(
      applicationComponentImpl.gacSearchApiClientProvider.get() as GacSearchApiClient,
      applicationComponentImpl.provideSchedulingStrategyProvider.get() as SchedulingStrategy,
      applicationComponentImpl.stringDebouncerProvider.get() as Debouncer<String>,
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }
}
