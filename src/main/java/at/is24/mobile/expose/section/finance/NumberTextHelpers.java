/*
 * Contract for formatting prices with currency, parsing numeric text, and limiting which
 * characters decimal input may contain.
 */
package at.is24.mobile.expose.section.finance;

import kotlin.text.Regex;

public interface NumberTextHelpers {
  String formatPriceWithCurrency(double number);

  double parseString(String string, boolean removeSuffix);

  Regex getDecimalNumberInputCharsContraints();
}
