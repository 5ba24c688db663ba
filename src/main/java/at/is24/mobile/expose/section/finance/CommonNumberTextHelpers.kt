/*
 * Converts between doubles and price text using a currency format and a decimal separator taken
 * from the first locale in the given resources' configuration. Formatting puts the formatted
 * amount into a string resource. Parsing strips spaces and symbols first and falls back to 0.0
 * when the format cannot read the result.
 */
package at.is24.mobile.expose.section.finance

import android.content.res.Resources

import androidx.core.os.ConfigurationCompat

import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.util.CurrencyFormat
import at.is24.mobile.util.StringUtils

import java.text.DecimalFormatSymbols
import java.text.ParseException

/**
 * Contains some common helpers for transforming from/to doubles and providing helpers/constraints
 * on data in form of strings.
 */
@Suppress("MemberVisibilityCanBePrivate")
class CommonNumberTextHelpers(private val resources: Resources) : NumberTextHelpers {
  /**
   * The locale is read once, when the object is built, so later configuration changes do not
   * affect this format.
   */
  private val currencyFormat: CurrencyFormat = StringUtils.getCurrencyFormatterForLocale(ConfigurationCompat.getLocales(resources.configuration)[0]!!)
  /**
   * Allowed input characters are digits, the locale's decimal separator and the non-breaking
   * space.
   */
  override fun getDecimalNumberInputCharsContraints(): Regex = Regex("[0-9${DecimalFormatSymbols.getInstance(ConfigurationCompat.getLocales(resources.configuration)[0]!!).decimalSeparator}${'\u00A0'}]")

  override fun formatPriceWithCurrency(amount: Double): String {
    return resources.getString(R.string.finance_attribute_price_format_euro, currencyFormat.format(amount))
  }

  // The suffixes are always stripped, so removeSuffix changes nothing.
  override fun parseString(string: String, removeSuffix: Boolean): Double = parseString(string)

  /**
   * Only plain spaces and the €, % and $ signs are removed. For example, "12 %" is parsed as "12".
   */
  fun parseString(string: String): Double {
    val sanitizedString = string.replace(" ", "")
      .replace("€", "")
      .replace("%", "")
      .replace("$", "")

    return try {
      // A ParseException or a null result both become null here. The !! below then throws, which
      // the outer catch turns into 0.0.
      val parsed: Double? = try {
        currencyFormat.parse(sanitizedString)?.toDouble()
      } catch (e: ParseException) {
        Logger.w(e, "parseSafely: failed for $sanitizedString")
        null
      }
      parsed!!
    } catch (e: Exception) {
      // If anything goes wrong, just return amount == 0.0
      Logger.e("Could not currencyFormat.parse: $string, mustSanitize=true")
      0.0
    }
  }
}
