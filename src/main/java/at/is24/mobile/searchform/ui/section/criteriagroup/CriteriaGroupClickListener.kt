/*
 * Handles clicks on one criteria group chip. It flips the chip's selected flag, then sends
 * CriteriaGroupItemSelected or CriteriaGroupItemUnselected to the dispatcher, depending on whether
 * the chip is now checked. An unchecked chip in a group where containsOnlyFallback() holds sends
 * no event.
 */
package at.is24.mobile.searchform.ui.section.criteriagroup

import android.view.View
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import com.google.android.material.chip.Chip

internal class CriteriaGroupClickListener(
    private val chip: Chip,
    private val dispatcher: SearchFormDispatcher,
    private val group: SectionType.CriteriaGroup,
    private val attribute: SearchAttribute,
) : View.OnClickListener {
    override fun onClick(v: View) {
        chip.isSelected = !chip.isSelected
        if (chip.isChecked) {
            val event = SearchFormChangedEvent.CriteriaGroupItemSelected(group.groupType, attribute)
            dispatcher(event)
        } else if (!group.containsOnlyFallback()) {
            val event = SearchFormChangedEvent.CriteriaGroupItemUnselected(group.groupType, attribute)
            dispatcher(event)
        } else {
            // Puts the chip back to checked and selected, so the click has no visible effect.
            chip.isChecked = true
            chip.isSelected = true
        }
    }
}
