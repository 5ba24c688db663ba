/*
 * Lists every user action the search form can send to the dispatcher, each carrying the data its
 * handling needs, as a sealed set so the dispatcher's when covers every subtype.
 */
package at.is24.mobile.searchform.dispatching

import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.searchform.logic.SectionType

sealed class SearchFormInteractionEvent {
    data class LocationTitleClicked(val currentSelection: List<Location>) : SearchFormInteractionEvent()

    data object DismissFormClicked : SearchFormInteractionEvent()

    data class CityQuickSelectionClicked(val city: Location) : SearchFormInteractionEvent()

    data class SelectRangeClicked(val sectionType: SectionType.RangeSection) : SearchFormInteractionEvent()

    data class SelectWhatClicked(val searchQuery: SearchQuery) : SearchFormInteractionEvent()

    data class SubmitClicked(val searchQuery: SearchQuery) : SearchFormInteractionEvent()

    /**
     * The callback receives the maximum budget returned by the affordability calculator, typed as
     * Any?.
     */
    data class PriceRangeTooltipClicked(val callback: (Any?) -> Unit) : SearchFormInteractionEvent()

    data object LocationReset : SearchFormInteractionEvent()
}
