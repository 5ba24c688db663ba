/*
 * Long-click handler for a section row that, for view type 0, dispatches RangeRemoved with the
 * range section's criteria.
 */
package at.is24.mobile.search.ui.section.range

import android.view.View
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType

class RangeSectionListener(val dispatcher: SearchFormDispatcher, private val viewType: Int, val section: SectionType) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        if (viewType == 0) {
            dispatcher(SearchFormChangedEvent.RangeRemoved((section as SectionType.RangeSection).searchAttribute.criteria))
        }
        // The long click is consumed for every view type, even when nothing is dispatched.
        return true
    }
}
