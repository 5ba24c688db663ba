/*
 * Defines the closed set of changes the search form reports: location updates, criterion
 * selection, range and keyword edits, grouped attribute selection, marketing type and reset.
 * Because the class is sealed, a when expression over it can be exhaustive without else, and
 * adding a subtype makes such expressions fail to compile until they handle it.
 */
package at.is24.mobile.search.dispatching

import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.search.logic.CriteriaGroupType

sealed class SearchFormChangedEvent {

    data class LocationUpdated(val locations: List<Location>) : SearchFormChangedEvent()

    data class ItemSelected(val item: SearchCriteria) : SearchFormChangedEvent()

    data class ItemUnselected(val item: SearchCriteria) : SearchFormChangedEvent()

    /**
     * Carries the new range for a criterion. Clearing a range is the separate RangeRemoved event,
     * not an empty range.
     */
    data class RangeChanged(val attribute: SearchCriteria, val range: Range) : SearchFormChangedEvent()

    data class RangeRemoved(val attribute: SearchCriteria) : SearchFormChangedEvent()

    data class KeywordAdded(val label: String) : SearchFormChangedEvent()

    data class KeywordRemoved(val label: String) : SearchFormChangedEvent()

    data class CriteriaGroupItemSelected(val groupType: CriteriaGroupType, val item: SearchAttribute) :
        SearchFormChangedEvent()

    data class CriteriaGroupItemUnselected(val groupType: CriteriaGroupType, val item: SearchAttribute) :
        SearchFormChangedEvent()

    /**
     * Both flags default to false, so MarketingTypeSelected() carries neither type. Both flags may
     * also be true at once.
     */
    data class MarketingTypeSelected(
        val buy: Boolean = false,
        val rent: Boolean = false,
    ) : SearchFormChangedEvent()

    /**
     * A singleton, because a reset carries no data. Match it with is or ==.
     */
    object ResetFormClicked : SearchFormChangedEvent()
}
