/*
 * Produces AdditionalCostsViewModel instances for Dagger from two providers, a number text helper
 * and a numeric text formatter, and resolves both afresh on each get() call.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels;

import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers;
import at.is24.mobile.finance.formatting.NumericTextFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalCostsViewModel_Factory implements Factory {
  public final Provider<CommonNumberTextHelpers> numberTextHelperProvider;

  public final Provider<NumericTextFormatter> percentFormatterProvider;

  public AdditionalCostsViewModel_Factory(Provider<CommonNumberTextHelpers> numberTextHelperProvider,
      Provider<NumericTextFormatter> percentFormatterProvider) {
    this.numberTextHelperProvider = numberTextHelperProvider;
    this.percentFormatterProvider = percentFormatterProvider;
  }

  @Override
  public final Object get() {
    // Argument order follows the view model constructor: the number helper first, then the
    // formatter stored as percentFormatterProvider.
    return new AdditionalCostsViewModel(numberTextHelperProvider.get(), percentFormatterProvider.get());
  }
}
