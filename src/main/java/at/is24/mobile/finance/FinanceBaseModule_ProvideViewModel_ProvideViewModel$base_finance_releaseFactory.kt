/*
 * A Dagger Factory that builds a new FinancePromoViewModel on each get call from a
 * MortgageFinancingService and a FinanceReporter, both fetched from their providers at call time.
 */
package at.is24.mobile.finance

import at.is24.mobile.finance.promo.FinancePromoViewModel
import at.is24.mobile.finance.reporting.FinanceReporter

import dagger.internal.Factory

import javax.inject.Provider

class `FinanceBaseModule_ProvideViewModel_ProvideViewModel$base_finance_releaseFactory`(
  @JvmField val module: FinanceModule,
  @JvmField val financingServiceProvider: Provider<MortgageFinancingService>,
  @JvmField val financeReporterProvider: Provider<FinanceReporter>,
) : Factory<FinancePromoViewModel> {
  override fun get(): FinancePromoViewModel =
      FinancePromoViewModel(financingServiceProvider.get(), financeReporterProvider.get())
}
