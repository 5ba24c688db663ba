/*
 * Models each edit a user can make on the search form as one immutable event value.
 */
package at.is24.mobile.searchform.dispatching

import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.search.logic.CriteriaGroupType

/**
 * Because the class is sealed, all its subtypes live here, so a `when` over it can be exhaustive
 * and fails to compile if a new case is added and not handled.
 */
sealed class SearchFormChangedEvent {

    data class ItemSelected(val item: SearchCriteria) : SearchFormChangedEvent()

    data class ItemUnselected(val item: SearchCriteria) : SearchFormChangedEvent()

    /**
     * Pairs the attribute with its criteria group, which the plain ItemSelected event does not
     * carry.
     */
    data class CriteriaGroupItemSelected(
        val groupType: CriteriaGroupType,
        val item: SearchAttribute,
    ) : SearchFormChangedEvent()

    data class CriteriaGroupItemUnselected(
        val groupType: CriteriaGroupType,
        val item: SearchAttribute,
    ) : SearchFormChangedEvent()

    data class RangeChanged(
        val attribute: SearchCriteria,
        val range: Range,
    ) : SearchFormChangedEvent()

    /**
     * Clears the range for the attribute, whereas RangeChanged always carries a replacement Range.
     */
    data class RangeRemoved(val attribute: SearchCriteria) : SearchFormChangedEvent()

    data class KeywordAdded(val label: String) : SearchFormChangedEvent()

    data class KeywordRemoved(val label: String) : SearchFormChangedEvent()

    data class TransferTypeSelected(@JvmField val buy: Boolean, @JvmField val rent: Boolean) : SearchFormChangedEvent()

    data object ResetFormClicked : SearchFormChangedEvent()

    /**
     * Carries the whole location list rather than a single addition or removal.
     */
    data class LocationUpdated(val locations: List<Location>) : SearchFormChangedEvent()

    data class SearchQueryUpdated(val newSearchQuery: SearchQuery) : SearchFormChangedEvent()
}
