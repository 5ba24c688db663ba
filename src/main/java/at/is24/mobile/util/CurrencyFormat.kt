/*
 * Formats amounts with two decimals and digit grouping, and drops the ".00" for whole numbers. The
 * `Double` overload strips it only when the value has no fractional part, while the `Long`
 * overload always strips it. `formatWithSign` places the rounded amount into the euro suffix
 * string resource.
 */
package at.is24.mobile.util

import android.content.res.Resources
import at.is24.android.R
import at.is24.mobile.common.extensions.round
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.FieldPosition
import java.util.Locale

class CurrencyFormat(locale: Locale) : DecimalFormat(
  "#,##0.00",
  DecimalFormatSymbols.getInstance(locale),
) {
  init {
    // Any German-language locale gets '.' as its grouping separator. The symbols are written back
    // because the getter returns a copy.
    if (locale.language == Locale.GERMAN.language) {
      val symbols = decimalFormatSymbols
      symbols.groupingSeparator = '.'
      decimalFormatSymbols = symbols
    }
  }

  /**
   * For 1234.0, the base format gives "1,234.00" and the last three characters are removed, giving
   * "1,234". For 2.999, the base format gives "3.00", which is kept because the input is not
   * whole.
   */
  override fun format(
    number: Double,
    result: StringBuffer,
    fieldPosition: FieldPosition,
  ): StringBuffer {
    val formatted = super.format(number, result, fieldPosition)
    val len = formatted.length
    if (len <= 3) {
      return formatted // too short for ".00"
    }
    if (number % 1 == 0.0) {
      formatted.delete(len - 3, len) // delete .00 for whole numbers
    }
    return formatted
  }

  override fun format(
    number: Long,
    result: StringBuffer,
    fieldPosition: FieldPosition,
  ): StringBuffer {
    val formatted = super.format(number, result, fieldPosition)
    val len = formatted.length
    if (len <= 3) {
      return formatted // too short for ".00"
    }
    return formatted.delete(len - 3, len) // delete .00 for whole numbers
  }

  // Formats the rounded amount with the euro suffix; a null amount is formatted as 0.
  fun formatWithSign(
    resources: Resources,
    number: Double?,
  ): String =
    resources.getString(
      R.string.suffix_euro,
      format(number.round() ?: 0),
    )
}
