/*
 * Formats price-per-square-metre ranges by giving the inherited RangeTextFormatter a locale-based
 * currency number format and the euro-per-square-metre suffix resource.
 */
package at.is24.mobile.search.logic.format

import androidx.annotation.VisibleForTesting

import at.is24.android.R
import at.is24.mobile.util.StringUtils

import java.text.NumberFormat
import java.util.Locale

@VisibleForTesting
internal object PricePerSqmRangeStringFormatter : RangeTextFormatter() {
    override val unitResId: Int
        get() = R.string.suffix_euro_per_sqm

    override fun getNumberFormatter(locale: Locale): NumberFormat =
        StringUtils.getCurrencyFormatterForLocale(locale)
}
