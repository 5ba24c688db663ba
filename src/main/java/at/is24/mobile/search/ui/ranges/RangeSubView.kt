/*
 * Nests the listener contract through which a range view reports changed ranges.
 */
package at.is24.mobile.search.ui.ranges

import at.is24.mobile.common.domain.Range

internal interface RangeSubView {
    interface ViewListener {
        fun onRangeChange(range: Range)
    }
}
