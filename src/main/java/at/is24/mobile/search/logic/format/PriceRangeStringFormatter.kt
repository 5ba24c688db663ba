/*
 * Formats price ranges through RangeTextFormatter by supplying a locale-based currency number
 * format and the euro suffix resource.
 */
package at.is24.mobile.search.logic.format

import at.is24.android.R
import at.is24.mobile.util.StringUtils

import java.text.NumberFormat
import java.util.Locale

internal object PriceRangeStringFormatter : RangeTextFormatter() {

    override val unitResId: Int
        get() = R.string.suffix_euro

    override fun getNumberFormatter(locale: Locale): NumberFormat =
        StringUtils.getCurrencyFormatterForLocale(locale)
}
