/*
 * Turns a Range into localized text with a unit. format takes the first configured locale and its
 * number formatter. formatRange then chooses between the "all" text, a to-only string, a from-only
 * string and a from-to string. Subclasses supply the unit resource and may replace the formatter,
 * the missing-bound test or the from-to layout.
 */
package at.is24.mobile.common.format

import android.content.res.Resources

import androidx.annotation.StringRes

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.util.StringUtils

import androidx.core.os.ConfigurationCompat

import java.text.NumberFormat
import java.util.Locale

/**
 * Format a range as a meaningful text representation suited for the user. (e.g. "8 – 10 Rooms")
 */
abstract class RangeStringFormatter {

    @StringRes
    abstract fun getUnitResId(): Int

    open fun getNumberFormatter(locale: Locale): NumberFormat {
        return StringUtils.getDecimalFormatterForLocale(locale)
    }

    /**
     * Formats the given range into a human readable string.
     *
     * @param range the range to be formatted
     * @return the human readable formatted string
     */
    fun format(range: Range, resources: Resources): String {
        val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)!!
        return formatRange(resources, range, getNumberFormatter(locale))
    }

    /**
     * A null range, or one whose two bounds both count as missing under isNull, yields the "all"
     * string.
     */
    open fun formatRange(resources: Resources, range: Range?, df: NumberFormat): String =
            if (range == null || isNull(range.from) && isNull(range.to)) {
                defaultString(resources)
            } else when {
                // In the single-bound cases, only the number is wrapped in the unit before it goes
                // into the range text.
                isNull(range.from) -> resources.getString(R.string.range_to, df.format(range.to).wrapInUnit(resources))
                isNull(range.to) -> formatFromOnly(resources, range, df)
                else -> formatFromTo(resources, range, df)
            }

    fun formatFromOnly(resources: Resources, range: Range, df: NumberFormat): String =
            resources.getString(R.string.range_from_new, df.format(range.from).wrapInUnit(resources))

    open fun isNull(d: Double?): Boolean = d == null

    open fun formatFromTo(resources: Resources, range: Range, df: NumberFormat): String {
        val from = df.format(range.from)
        val to = df.format(range.to)

        // Here the unit wraps the finished from-to text once, so it appears once for both numbers.
        return resources.getString(R.string.range_from_to, from, to).wrapInUnit(resources)
    }

    fun String.wrapInUnit(resources: Resources) =
            resources.getString(getUnitResId(), this)

    companion object {
        @JvmStatic
        fun defaultString(resources: Resources): String {
            return resources.getString(R.string.all)
        }
    }
}
