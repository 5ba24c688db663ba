/*
 * Search-form user actions as a sealed hierarchy, so a when over them can be exhaustive; clicks
 * without data are singleton objects, and the rest carry what the handler needs, such as the
 * current locations or the query.
 */
package at.is24.mobile.search.dispatching

import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.search.logic.SectionType

sealed class SearchFormInteractionEvent {

    object SelectWhatClicked : SearchFormInteractionEvent()

    data class LocationTitleClicked(val currentSelection: List<Location>) : SearchFormInteractionEvent()

    data class SelectRangeClicked(val sectionType: SectionType.RangeSection) : SearchFormInteractionEvent()

    object DismissFormClicked : SearchFormInteractionEvent()

    data class SubmitClicked(val searchQuery: SearchQuery) : SearchFormInteractionEvent()

    data class CityQuickSelectionClicked(val city: Location) : SearchFormInteractionEvent()

    /**
     * Carries a callback that the handler invokes with an Int.
     */
    data class PriceRangeTooltipClicked(val callback: (Int) -> Unit) : SearchFormInteractionEvent()
}
