/*
 * A Dagger Factory that creates a new MortgageFinancingDataRepository on every get call, taking
 * the Application and the BackgroundDispatcherProvider from their providers at that moment.
 */
package at.is24.mobile.finance

import android.app.Application

import at.is24.mobile.coroutines.BackgroundDispatcherProvider

import dagger.internal.Factory

import javax.inject.Provider

public class FinanceBaseModule_MortgageFinanceDataRepositoryFactory(
  @JvmField public val appProvider: Provider<Application>,
  @JvmField public val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
) : Factory<MortgageFinancingDataRepository> {
  public override fun `get`(): MortgageFinancingDataRepository =
      MortgageFinancingDataRepository(appProvider.get(),
      backgroundDispatcherProvider.get())
}
