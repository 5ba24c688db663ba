/*
 * Formats integer input with the locale's decimal formatter and no fraction digits. Empty,
 * non-numeric or out-of-Int-range text is shown as typed.
 */
package at.is24.mobile.android.libcompose.visualtransformation

import at.is24.mobile.util.StringUtils

import java.text.NumberFormat
import java.util.Locale

class FormattedIntegerVisualTransformation(locale: Locale) : IntegerVisualTransformation() {
    private val format: NumberFormat = StringUtils.getDecimalFormatterForLocale(locale).apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 0
    }

    override fun transform(s: String): String? = s.toIntOrNull()?.let { format.format(it) }
}
