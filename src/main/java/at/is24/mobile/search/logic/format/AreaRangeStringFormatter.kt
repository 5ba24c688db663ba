package at.is24.mobile.search.logic.format

import androidx.annotation.VisibleForTesting

import at.is24.android.R

/**
 * Changes only the unit suffix and keeps the base number formatting.
 */
@VisibleForTesting
internal object AreaRangeStringFormatter : RangeTextFormatter() {
    override val unitResId: Int
        get() = R.string.suffix_area
}
