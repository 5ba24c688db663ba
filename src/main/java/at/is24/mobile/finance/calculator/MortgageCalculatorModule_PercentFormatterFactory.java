/*
 * Dagger factory producing a number formatter for percentage values that uses the first locale of
 * the current configuration and exactly two fraction digits. The locale is read on each get(), so
 * a new formatter follows the configuration in effect at that moment.
 */
package at.is24.mobile.finance.calculator;

import android.content.Context;
import androidx.core.os.ConfigurationCompat;
import at.is24.mobile.finance.formatting.StandardTextFormatter;
import at.is24.mobile.util.StringUtils;
import dagger.internal.Factory;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;
import javax.inject.Provider;

public final class MortgageCalculatorModule_PercentFormatterFactory implements Factory<StandardTextFormatter> {
  public final Provider<Context> contextProvider;

  public MortgageCalculatorModule_PercentFormatterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StandardTextFormatter get() {
    Context context = contextProvider.get();
    Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    // Throws NullPointerException when no first locale is returned.
    Objects.requireNonNull(locale);
    NumberFormat formatter = StringUtils.INSTANCE.getDecimalFormatterForLocale(locale);
    // Both bounds are 2, so 5 shows as 5.00 or 5,00 depending on the locale.
    formatter.setMinimumFractionDigits(2);
    formatter.setMaximumFractionDigits(2);
    return new StandardTextFormatter(formatter);
  }
}
