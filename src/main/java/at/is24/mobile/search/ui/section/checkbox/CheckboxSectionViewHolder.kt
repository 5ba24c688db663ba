/*
 * Binds a Checkbox section to a single checkbox row. Each toggle is forwarded to the search form
 * dispatcher as a selected or unselected event carrying the attribute's criteria.
 */
package at.is24.mobile.search.ui.section.checkbox

import android.content.res.Resources
import android.view.ViewGroup

import at.is24.mobile.search.databinding.SearchFormSectionCheckboxBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder

@Suppress("LongMethod")
class CheckboxSectionViewHolder(parent: ViewGroup) : SectionViewHolder<SearchFormSectionCheckboxBinding>(
    parent,
    SearchFormSectionCheckboxBinding::inflate,
    true,
) {
    override fun bind(type: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        // Unchecked cast: binding any other section type throws ClassCastException.
        type as SectionType.Checkbox

        val searchAttribute = type.searchAttribute

        binding.labelTitle.setText(searchAttribute.resId)
        binding.checkbox.setOnCheckedChangeListener(null) // detach so restoring the state dispatches no event
        binding.checkbox.isChecked = type.checked
        // The listener is reattached on each bind, so a recycled holder reports against the
        // section type from its latest bind.
        binding.checkbox.setOnCheckedChangeListener { _, value: Boolean ->
            if (value) {
                dispatcher(SearchFormChangedEvent.ItemSelected(type.searchAttribute.criteria))
            } else {
                dispatcher(SearchFormChangedEvent.ItemUnselected(type.searchAttribute.criteria))
            }
        }
    }
}
