/*
 * Fills an AffordabilityFragment's injected fields by hand from the application component's
 * providers. inject casts its argument and then sets, in order, the fragment's Android injector,
 * its view model factory and its own reporter. Every reporter comes from affordabilityReporter,
 * which builds a fresh wrapper on each call.
 */
package at.is24.mobile.inject

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.affordability.AffordabilityReporter
import at.is24.mobile.finance.affordability.AffordabilityViewModel

import dagger.android.AndroidInjector
import dagger.android.support.DaggerDialogFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects an AffordabilityFragment from the application component's bindings.
 */
class AffordabilityFragmentSubcomponentImpl(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    // Any argument that is not an AffordabilityFragment fails here with a ClassCastException.
    injectAffordabilityFragment(input as AffordabilityFragment)
  }

  private fun injectAffordabilityFragment(instance: AffordabilityFragment) {
    // Uses the application-level dispatching injector, so anything this fragment injects in turn
    // resolves only against application bindings.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(
      instance,
      applicationComponentImpl.dispatchingAndroidInjectorOfObject(),
    )
    // Each view model the factory hands out gets its own reporter around the shared reporting.
    instance.factory = ViewModelFactory(Provider {
      // Runs each time the factory's Provider is asked, so services are fetched from their
      // providers at view model creation, not at injection.
      AffordabilityViewModel(
        affordabilityReporter(),
        applicationComponentImpl.mortgageFinancingServiceProvider.get() as MortgageFinancingService,
        applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
      )
    })
    // A separate reporter instance from the one given to the view model, though both wrap the same
    // Reporting.
    instance.reporter = affordabilityReporter()
  }

  /**
   * Builds a new instance on every call.
   */
  private fun affordabilityReporter(): AffordabilityReporter =
    AffordabilityReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
}
