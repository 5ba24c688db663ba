/*
 * Turns search-form changed events into updates on a `WhatSelectionViewModel`. A marketing-type
 * choice is combined with the model's current world to produce the set of transfer types.
 * Selecting or unselecting a real-estate type or detail type is passed to the model's add or
 * remove handlers, but only when the item belongs to the event's group. Interaction events and any
 * other changed event are only logged.
 */
package at.is24.mobile.search.dispatching

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.log.Logger
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.search.ui.what.WhatSelectionViewModel

internal class WhatSelectionDispatcher(private val model: WhatSelectionViewModel) : SearchFormDispatcher {

    /**
     * No interaction event is handled here; each one is logged as an error and otherwise ignored.
     */
    override fun invoke(event: SearchFormInteractionEvent) {
        Logger.e("not implemented $event")
    }

    override fun invoke(event: SearchFormChangedEvent) {
        with(model) {
            when (event) {
                is SearchFormChangedEvent.MarketingTypeSelected -> {
                    // The world is read when the event arrives, so the same flags map differently
                    // in residential and commercial.
                    val world = currentWorld.value
                    val types: Set<TransferType> =
                        when {
                            world == SearchWorld.RESIDENTIAL && (event.buy && !event.rent) -> setOf(TransferType.BUY)
                            world == SearchWorld.RESIDENTIAL && (event.rent && !event.buy) -> setOf(TransferType.RENT)
                            world == SearchWorld.RESIDENTIAL && (event.buy && event.rent) -> setOf(TransferType.RENT, TransferType.BUY)
                            world == SearchWorld.COMMERCIAL && (event.buy && !event.rent) -> setOf(TransferType.BUY_LEASEHOLD)
                            world == SearchWorld.COMMERCIAL && (event.rent && !event.buy) -> setOf(TransferType.RENT_LEASE)
                            world == SearchWorld.COMMERCIAL && (event.buy && event.rent) ->
                                setOf(TransferType.RENT_LEASE, TransferType.BUY_LEASEHOLD)
                            else -> {
                                Logger.e("unknown state of buy=${event.buy} rent=${event.rent}, world=$world")
                                emptySet()
                            }
                        }
                    // Runs for the empty set too, which clears the query's transfer types.
                    updateSearchQuery { copy(transferTypes = types) }
                }
                is SearchFormChangedEvent.CriteriaGroupItemSelected ->
                    when (event.groupType) {
                        CriteriaGroupType.REAL_ESTATE_TYPE_COMMERCIAL, CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL -> {
                            // The cast throws `ClassCastException` if a type group ever carries an
                            // item that is not a `RealEstateType`.
                            val realEstateType = (event.item as RealEstateType)
                            // Items outside the group's attributes are dropped silently.
                            if (event.groupType.attributes.contains(realEstateType)) {
                                handleRealEstateTypeAdded(realEstateType)
                            }
                        }
                        CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT, CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE -> {
                            if (event.groupType.attributes.contains(event.item)) {
                                val item = event.item
                                // The add handler also receives the group type, unlike the remove
                                // handler below.
                                handleRealEstateDetailTypeAdded(item, event.groupType)
                            }
                        }
                        else -> Unit
                    }
                is SearchFormChangedEvent.CriteriaGroupItemUnselected ->
                    when (event.groupType) {
                        CriteriaGroupType.REAL_ESTATE_TYPE_COMMERCIAL, CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL -> {
                            // Same cast and membership rule as selection; a matching item goes to
                            // the removal handler.
                            val realEstateType = (event.item as RealEstateType)
                            if (event.groupType.attributes.contains(realEstateType)) {
                                handleRealEstateRemoved(realEstateType)
                            }
                        }
                        CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT, CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE -> {
                            if (event.groupType.attributes.contains(event.item)) {
                                val item = event.item
                                // Removal passes only the item, without the group type.
                                handleRealEstateDetailTypeRemoved(item)
                            }
                        }
                        else -> Unit
                    }
                else -> Logger.w("Unhandled SearchFormChangedEvent: $event")
            }
        }
    }
}
