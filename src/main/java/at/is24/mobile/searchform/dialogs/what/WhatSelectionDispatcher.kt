/*
 * Turns selection events from the tab screens into edits of the current query, each made through
 * WhatSelectionViewModel.updateSearchQuery. Transfer type events rebuild the transfer types for
 * the current world. Item selected and unselected events add or remove real estate types or detail
 * type criteria, but only when the item belongs to the attributes of the event's own group. Events
 * for other groups are ignored, and any other changed event is logged as a warning.
 */
package at.is24.mobile.searchform.dialogs.what

import androidx.annotation.VisibleForTesting
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent
import at.is24.mobile.search.logic.CriteriaGroupType

/**
 * Dispatches [SearchFormChangedEvent]s to [WhatSelectionViewModel].
 *
 * [SearchFormInteractionEvent]s are not handled and only logged.
 */
@VisibleForTesting
public class WhatSelectionDispatcher(
    @VisibleForTesting
    val model: WhatSelectionViewModel
) : SearchFormDispatcher {

    override fun invoke(event: SearchFormInteractionEvent) {
        Logger.e("not implemented $event")
    }

    @Suppress("BracesOnWhenStatements")
    override fun invoke(event: SearchFormChangedEvent) = when {
        event is SearchFormChangedEvent.TransferTypeSelected -> {
            // currentWorld must already hold a value, which WhatDialogFragment sets in
            // onCreateView; otherwise this throws.
            val world = model.currentWorld.value!!
            val updatedTransferTypes = TransferType.transferTypesForWorld(
                searchWorld = world,
                buying = event.buy,
                renting = event.rent
            )
            model.updateSearchQuery { previous ->
                previous.copy(transferTypes = updatedTransferTypes)
            }
        }
        event is SearchFormChangedEvent.CriteriaGroupItemSelected -> {
            when (val groupType = event.groupType) {
                CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL,
                CriteriaGroupType.REAL_ESTATE_TYPE_COMMERCIAL -> {
                    val currentRealEstateTypes = event.groupType.attributes as List<RealEstateType>
                    val realEstateType = event.item as RealEstateType

                    // An item that is not in this group's attributes leaves the query untouched.
                    if (realEstateType in currentRealEstateTypes) {
                        // A specific type is added to the existing set, so {FLAT} plus HOUSE gives
                        // {FLAT, HOUSE}. LIVING_ALL or COMMERCIAL_ALL replaces the whole set, so
                        // {FLAT, HOUSE} becomes {LIVING_ALL}.
                        if (realEstateType != RealEstateType.LIVING_ALL && realEstateType != RealEstateType.COMMERCIAL_ALL) {
                            model.updateSearchQuery { previous ->
                                previous.copy(realEstateTypes = previous.realEstateTypes + realEstateType)
                            }
                        } else {
                            model.updateSearchQuery { previous ->
                                previous.copy(realEstateTypes = setOf(realEstateType))
                            }
                        }
                    }
                    Unit
                }
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT,
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE -> {
                    val currentRealEstateDetailTypes = event.groupType.attributes

                    val itemAdded = event.item
                    if (itemAdded in currentRealEstateDetailTypes) {

                        // Selecting ALL removes every criteria of this group, including the one
                        // for ALL itself, so ALL is stored as none of them. For example, group
                        // criteria {A, B} and previous {A, X} give {X}.
                        if (itemAdded == NewSearchAttributes.ALL) {
                            model.updateSearchQuery { previous ->
                                previous.copy(
                                    realEstateDetailTypes = previous.realEstateDetailTypes() - currentRealEstateDetailTypes.map { it.criteria as SearchCriteria }.toSet()
                                )
                            }
                        } else {
                            // Adding a criteria that is already present leaves the set unchanged.
                            model.updateSearchQuery { previous ->
                                previous.copy(realEstateDetailTypes = previous.realEstateDetailTypes() + (itemAdded.criteria as SearchCriteria))
                            }
                        }
                    }
                    Unit
                }
                else -> Unit
            }
            Unit
        }
        event is SearchFormChangedEvent.CriteriaGroupItemUnselected -> {
            when (val groupType = event.groupType) {
                CriteriaGroupType.REAL_ESTATE_TYPE_COMMERCIAL,
                CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL -> {
                    val currentRealEstateTypes = event.groupType.attributes as List<RealEstateType>
                    val removedRealEstateType = event.item as RealEstateType

                    if (removedRealEstateType in currentRealEstateTypes) {
                        // Removal is delegated to a RealEstateRemovedUpdate built with the removed
                        // type and the model, then applied to the previous query.
                        model.updateSearchQuery { previous ->
                            RealEstateRemovedUpdate(removedRealEstateType, model)(previous)
                        }
                    }
                    Unit
                }
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT,
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE -> {
                    val currentRealEstateDetailTypes = event.groupType.attributes
                    val itemRemoved = event.item

                    if (itemRemoved in currentRealEstateDetailTypes) {
                        // Only the unselected item's criteria is removed; if it was absent, the
                        // set stays the same.
                        model.updateSearchQuery { previous ->
                            previous.copy(realEstateDetailTypes = previous.realEstateDetailTypes() - (itemRemoved.criteria as SearchCriteria))
                        }
                    }
                    Unit
                }
                else -> Unit
            }
            Unit
        }
        else -> {
            // Any other changed event is dropped after the warning is logged.
            Logger.w("Unhandled SearchFormChangedEvent: $event")
        }
    }
}
