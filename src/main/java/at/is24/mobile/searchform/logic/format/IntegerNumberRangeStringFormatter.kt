/*
 * Formats an integer range for display as text, treating zero like an unset value and any value at
 * or above `max` like an open end, and only calling the base class's formatting once those cases
 * have been handled.
 */
package at.is24.mobile.searchform.logic.format

import android.content.res.Resources
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.format.RangeStringFormatter
import java.text.NumberFormat

class IntegerNumberRangeStringFormatter : RangeStringFormatter() {

    @JvmField
    val max = 5.0

    /**
     * Zero counts as unset, so a range of 0 to 0 takes the default-string branch just like a null
     * range.
     */
    override fun isNull(value: Double?): Boolean = value == null || value == 0.0

    override fun formatFromTo(res: Resources, range: Range, df: NumberFormat): String {
        // The start value is already known to be non-null here, so the condition reduces to "to
        // equals from". For example, 3.0 to 3.0 is shown as the single `range_exact` value "3",
        // while 3.0 to 4.0 goes to the base class.
        return if (!isNull(range.from) && (if (range.from == null) range.to == null else range.to?.let { range.from == it } == true)) {
            res.getString(
                R.string.range_exact,
                df.format(range.from!!).wrapInUnit(res),
            )
        } else {
            super.formatFromTo(res, range, df)
        }
    }

    override fun getUnitResId(): Int = R.string.suffix_empty

    override fun formatRange(res: Resources, range: Range?, df: NumberFormat): String {
        return if (range == null) {
            defaultString(res)
        } else {
            when {
                // FROM and TO are null
                isNull(range.from) && isNull(range.to) -> {
                    defaultString(res)
                }
                // FROM is null (or zero) and TO >= max
                isNull(range.from) && range.to ?: 0.0 >= max -> {
                    defaultString(res)
                }
                // FROM >= max and TO >= max
                range.from ?: 0.0 >= max && range.to ?: 0.0 >= max -> {
                    defaultString(res)
                }
                // TO >= max
                range.to ?: 0.0 >= max -> {
                    formatFromOnly(res, range, df)
                }
                // FROM or TO is not null
                else -> {
                    super.formatRange(res, range, df)
                }
            }
        }
    }
}
