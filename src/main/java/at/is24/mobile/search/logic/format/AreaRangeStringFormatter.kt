/*
 * Area range formatter that reuses RangeStringFormatter and only supplies the area suffix resource
 * as its unit.
 */
package at.is24.mobile.search.logic.format

import androidx.annotation.VisibleForTesting

import at.is24.android.R
import at.is24.mobile.common.format.RangeStringFormatter

@VisibleForTesting
internal object AreaRangeStringFormatter : RangeStringFormatter() {
    override fun getUnitResId(): Int = R.string.suffix_area
}
