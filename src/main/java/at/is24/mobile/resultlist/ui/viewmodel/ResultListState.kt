/*
 * Describes the result list's contents and paging as a sealed state. toIdle merges a freshly
 * loaded Page into the existing items and returns an IdleState with the new paging, query id and
 * tracking parameters.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.domain.search.Page
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostState
import at.is24.mobile.resultlist.ui.ResultListItem

sealed class ResultListState {
    abstract val paging: ResultListPaging
    abstract val items: List<ResultListItem>
    abstract val trackingParams: Map<String, String>
    abstract val adTargeting: Map<String, String>
    abstract val queryId: Int?
    abstract val aquiseBoostState: AquiseBoostState?

    fun toIdle(newPage: Page, queryId: Int, aquiseBoostState: AquiseBoostState?, trackingParams: Map<String, String>): IdleState {
        val newItems = ArrayList(items)
        // Appends only when the page number changes or the current first page is still empty, so
        // receiving the same page again over existing items adds no duplicates.
        if (paging.pageNumber != newPage.pageNumber || paging.isFirstPage && items.isEmpty()) {
            val additionalItems = newPage.results.map { result ->
                when (result.opt(ExposeCriteria.LISTING_TYPE, ListingType.DEFAULT)) {
                    // Premium listings become SmartPremiumItem and all others ExposeItem, each
                    // starting with ExposeState.DEFAULT.
                    ListingType.PREMIUM -> ResultListItem.SmartPremiumItem(
                        expose = result,
                        exposeState = ExposeState.DEFAULT
                    )

                    else -> ResultListItem.ExposeItem(expose = result, exposeState = ExposeState.DEFAULT)
                }
            }
            newItems.addAll(additionalItems)
        }

        // hasNextPage holds while pageNumber + 1 < numberOfPages: page 2 of 3 gives 3 < 3, false.
        // Ad targeting is cleared, and a null aquiseBoostState keeps the current one.
        return IdleState(
            items = newItems,
            adTargeting = emptyMap(),
            trackingParams = trackingParams,
            paging = ResultListPaging(newPage.pageNumber, newPage.pageNumber + 1 < newPage.numberOfPages, newPage.maxItems),
            queryId = queryId,
            aquiseBoostState = aquiseBoostState ?: this.aquiseBoostState,
        )
    }
}
