/*
 * Produces AvailableFinancePartnersViewModel instances for Dagger by combining a
 * MortgageFinancingService provider with a background dispatcher provider. Both are resolved once
 * per get() call.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.MortgageFinancingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableFinancePartnersViewModel_Factory implements Factory {
  public final Provider<MortgageFinancingService> financingServiceProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public AvailableFinancePartnersViewModel_Factory(
      Provider<MortgageFinancingService> financingServiceProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.financingServiceProvider = financingServiceProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Because the service comes from a provider, whether view models share one
    // MortgageFinancingService depends on that provider's binding, not on this factory.
    return new AvailableFinancePartnersViewModel(financingServiceProvider.get(), backgroundDispatcherProvider.get());
  }
}
