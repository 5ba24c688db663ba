/*
 * Builds a ContactedViewModel for dependency injection from seven providers, one for each
 * constructor dependency. Calling get asks every provider for its current instance and hands them
 * in the same order to newInstance. newInstance then passes them by name to the view model
 * constructor. Each get call builds a fresh view model, so any caching is left to the caller.
 */
package at.is24.mobile.contacted

import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall

import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Holds providers rather than instances, so no dependency is resolved until get is called. Whether
 * a provider returns a shared or a new object depends on its binding.
 */
public class ContactedViewModel_Factory(
  private val exposeServiceProvider: Provider<ExposeService>,
  private val navigatorProvider: Provider<ExposeCardNavigatorImpl>,
  private val contactRequestServiceProvider: Provider<ContactRequestService>,
  private val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
  private val contactReporterProvider: Provider<ContactReporter>,
  private val reportingProvider: Provider<Reporting>,
  private val canHostLoginWallProvider: Provider<CanHostLoginWall>,
) : Factory<ContactedViewModel> {
  /**
   * Resolves the providers in constructor order at call time and delegates to newInstance.
   */
  public override fun `get`(): ContactedViewModel =
    newInstance(exposeServiceProvider.get(), navigatorProvider.get(),
        contactRequestServiceProvider.get(), backgroundDispatcherProvider.get(),
        contactReporterProvider.get(), reportingProvider.get(), canHostLoginWallProvider.get())

  public companion object {
    // Static for Java callers, so the view model can be built straight from ready-made instances
    // without providers.
    @JvmStatic
    public fun newInstance(
      exposeService: ExposeService,
      navigator: ExposeCardNavigatorImpl,
      contactRequestService: ContactRequestService,
      backgroundDispatcherProvider: BackgroundDispatcherProvider,
      contactReporter: ContactReporter,
      reporting: Reporting,
      canHostLoginWall: CanHostLoginWall,
    ): ContactedViewModel = ContactedViewModel(exposeService = exposeService, navigator = navigator,
        contactRequestService = contactRequestService, backgroundDispatcherProvider = backgroundDispatcherProvider,
        contactReporter = contactReporter, reporting = reporting, canHostLoginWall = canHostLoginWall)
  }
}
