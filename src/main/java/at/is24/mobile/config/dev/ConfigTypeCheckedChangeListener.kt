/*
 * Handles checked changes for two kinds of checkbox, selected by classId, with target and argument
 * cast to the types that branch expects. A mismatched pairing throws ClassCastException when the
 * box changes.
 */
package at.is24.mobile.config.dev

import android.widget.CompoundButton

import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType

// Shared checked-change listener; classId selects which behaviour runs.
class ConfigTypeCheckedChangeListener(
    val target: Any,
    val classId: Int,
    val argument: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (classId) {
            // Toggles the filter on every change, whatever the new checked state, so the listener
            // holds the selection state.
            0 -> {
                val view = target as ConfigTypesAndroidView
                val item = argument as ConfigTypeViewItem
                view.listener.toggleConfigTypeFilter(item)
            }
            else -> {
                // Any classId other than 0 takes this search-form path.
                val dispatcher = target as SearchFormDispatcher
                val checkbox = argument as SectionType.Checkbox
                // Checked sends ItemSelected and unchecked sends ItemUnselected, both carrying the
                // checkbox's search criteria.
                if (isChecked) {
                    dispatcher.invoke(
                        SearchFormChangedEvent.ItemSelected(checkbox.searchAttribute.criteria as SearchCriteria)
                    )
                } else {
                    dispatcher.invoke(
                        SearchFormChangedEvent.ItemUnselected(checkbox.searchAttribute.criteria as SearchCriteria)
                    )
                }
            }
        }
    }
}
