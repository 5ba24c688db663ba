/*
 * Implements a long-click listener whose target and argument are typed as Any and cast in
 * onLongClick according to classId. For id 0 the target must be a SearchFormDispatcher and the
 * argument a RangeSection, otherwise the casts throw ClassCastException. Other ids expect a
 * SavedSearchesAdapter and a SavedSearch.
 */
package at.is24.mobile.searchform.ui.section.range

import android.view.View

import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.savedsearches.SavedSearchesAdapter
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType

// classId 0 removes a range criterion, any other value forwards a saved search long click
public final class RangeSectionViewHolderExternalSyntheticLambda0(
    val target: Any,
    val classId: Int,
    val argument: Any,
) : View.OnLongClickListener {
    public override fun onLongClick(view: View): Boolean {
        when (classId) {
            0 -> {
                val dispatcher = target as SearchFormDispatcher
                val sectionType = argument as SectionType
                dispatcher.invoke(
                    SearchFormChangedEvent.RangeRemoved((sectionType as SectionType.RangeSection).searchAttribute.criteria),
                )
                // true consumes the long press after the removal event is dispatched.
                return true
            }
            else -> {
                val adapter = target as SavedSearchesAdapter
                val search = argument as SavedSearch
                adapter.longClickListener.invoke(search)
                // false leaves the long press unconsumed after the adapter's listener has run.
                return false
            }
        }
    }
}
