/*
 * Builds display strings for number ranges and labelled values; each returns null when there is
 * nothing to show.
 */
package at.is24.mobile.domain.search.util

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.resources.StringResourceLoader

@Suppress("MagicNumber")
public fun StringResourceLoader.getRangeValue(range: Range?, @StringRes resId: Int): String? {
    if (range == null || (range.from == null && range.to == null)) {
        return null
    }

    val from = range.from ?: 0.0
    val to = range.to ?: 0.0

    // A missing end counts as 0.0, so an explicit zero acts like no bound: from null and to 80
    // gives range_to wrapped around resId's text for 80.
    return if (from == 0.0 && to == 0.0) {
        null
    } else if (from == 0.0) {
        getString(R.string.range_to, getString(resId, formatDecimal(to)))
    } else if (to == 0.0) {
        getString(R.string.range_from, getString(resId, formatDecimal(from)))
    } else {
        // With both ends set, resId wraps the from-to text; the one-sided cases do the reverse and
        // wrap resId's text in range_from or range_to.
        getString(
            resId,
            getString(
                R.string.range_from_to,
                formatDecimal(from),
                formatDecimal(to),
            ),
        )
    }
}

@Suppress("SpreadOperator")
public fun StringResourceLoader.concatWithLabel(
    @StringRes resId: Int,
    value: String?,
): String? = if (value != null) "${getString(resId)}: $value" else null
