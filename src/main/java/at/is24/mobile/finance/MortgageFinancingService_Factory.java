/*
 * Builds MortgageFinancingService instances for Dagger. Seven dependency providers come in through
 * the constructor. get() pulls one value from each of them, plus one from a fixed clock provider,
 * and passes them in constructor order to a new service. Apart from the stored providers, no state
 * is kept between calls, so each get() call yields a separate service object.
 */
package at.is24.mobile.finance;

import at.is24.mobile.android.data.persistence.CountFinanceRequestsSentDaoImpl;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.CuckooClock_Factory;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.api.FinancingApiClient;
import at.is24.mobile.finance.calculator.FinancingForecastService;
import at.is24.mobile.finance.reporting.FinanceReporter;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MortgageFinancingService_Factory implements Factory {
  public final Provider<MortgageFinancingDataRepository> mortgageRepositoryProvider;

  public final Provider<CountFinanceRequestsSentDaoImpl> countFinanceRequestsSentDaoProvider;

  public final Provider<FinancingApiClient> financingApiClientProvider;

  public final Provider<FinancingForecastService> financeForecastServiceProvider;

  public final Provider<Chameleon> chameleonProvider;

  public final Provider<FinanceReporter> financeReporterProvider;

  /**
   * The caller does not supply this provider: the constructor always fills it with
   * CuckooClock_Factory.InstanceHolder.INSTANCE, so the clock cannot be swapped through this
   * factory.
   */
  public final Provider<CuckooClock> cooCooClockProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public MortgageFinancingService_Factory(Provider<MortgageFinancingDataRepository> mortgageRepositoryProvider,
      Provider<CountFinanceRequestsSentDaoImpl> countFinanceRequestsSentDaoProvider,
      Provider<FinancingApiClient> financingApiClientProvider,
      Provider<FinancingForecastService> financeForecastServiceProvider, Provider<Chameleon> chameleonProvider,
      Provider<FinanceReporter> financeReporterProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.mortgageRepositoryProvider = mortgageRepositoryProvider;
    this.countFinanceRequestsSentDaoProvider = countFinanceRequestsSentDaoProvider;
    this.financingApiClientProvider = financingApiClientProvider;
    this.financeForecastServiceProvider = financeForecastServiceProvider;
    this.chameleonProvider = chameleonProvider;
    this.financeReporterProvider = financeReporterProvider;
    this.cooCooClockProvider = CuckooClock_Factory.InstanceHolder.INSTANCE;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Calls every provider's get() on each invocation, so whether the service receives fresh or
    // reused dependencies depends on how those providers are bound. The argument order must match
    // the MortgageFinancingService constructor, with the clock placed seventh, between the
    // reporter and the dispatcher.
    return new MortgageFinancingService(mortgageRepositoryProvider.get(), countFinanceRequestsSentDaoProvider.get(),
        financingApiClientProvider.get(), financeForecastServiceProvider.get(), chameleonProvider.get(), financeReporterProvider.get(),
        cooCooClockProvider.get(), backgroundDispatcherProvider.get());
  }
}
