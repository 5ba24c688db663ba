/*
 * Shows a criteria group as a set of chips, one per value option, and turns chip taps into
 * selection events for the dispatcher. Each bind rebuilds every chip from the section's value
 * options and selected values, so the chips show the selection as it stood when the section was
 * last bound. A tap sends either a selected or an unselected event. The one exception is
 * unchecking a default fallback that is the only selected value: the chip is checked again and no
 * event is sent.
 */
package at.is24.mobile.search.ui.section.criteriagroup

import android.content.res.Resources
import android.view.ViewGroup

import at.is24.android.R
import at.is24.mobile.common.extensions.containsOnly
import at.is24.mobile.common.extensions.inflate
import at.is24.mobile.search.databinding.SearchFormSectionCriteriaGroupBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder

import com.google.android.material.chip.Chip

class CriteriaGroupSectionViewHolder(
    parent: ViewGroup,
) : SectionViewHolder<SearchFormSectionCriteriaGroupBinding>(
    parent = parent,
    viewBindingFactory = SearchFormSectionCriteriaGroupBinding::inflate,
    dividerVisible = true,
) {

    override fun bind(type: SectionType?, dispatcher: SearchFormDispatcher, resources: Resources) {
        // This is a hard cast, so a null type or any other section type throws a
        // ClassCastException.
        val criteriaGroup = type as SectionType.CriteriaGroup
        binding.chips.isSingleSelection = criteriaGroup.groupType.singleSelection
        // Clears the chips left by an earlier bind, so a recycled holder does not add a second set
        // of chips.
        binding.chips.removeAllViews()
        criteriaGroup.valueOptions.forEach { searchAttribute ->
            val child = binding.chips.inflate(R.layout.search_form_criteria_chip) as Chip
            binding.chips.addView(child)
            child.setText(searchAttribute.resId)
            child.tag = searchAttribute
            child.isChecked = criteriaGroup.valuesSelected.contains(searchAttribute)
            child.setOnClickListener {
                child.isSelected = !child.isSelected
                // The chip's checked state is read when the tap happens, and it decides which of
                // the two events is dispatched.
                if (child.isChecked) {
                    dispatcher(SearchFormChangedEvent.CriteriaGroupItemSelected(criteriaGroup.groupType, searchAttribute))
                } else {
                    val default = criteriaGroup.groupType.defaultFallback
                    // valuesSelected is the list captured at bind time. For example, if the
                    // selection is only the default, unchecking that chip triggers this branch.
                    if (default != null && criteriaGroup.valuesSelected.containsOnly(default)) {
                        // the default fallback must stay selected, so undo the uncheck
                        child.isChecked = true
                        child.isSelected = true
                    } else {
                        dispatcher(SearchFormChangedEvent.CriteriaGroupItemUnselected(criteriaGroup.groupType, searchAttribute))
                    }
                }
            }
        }
        binding.header.setText(criteriaGroup.groupType.titleResId)
    }
}
