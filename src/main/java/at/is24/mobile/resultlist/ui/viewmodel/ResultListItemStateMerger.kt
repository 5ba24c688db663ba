/*
 * Builds the rows the result list shows from a ResultListState and an optional map of newer expose
 * states. mergeExposeState first rebuilds every expose-holding item with its current state, then
 * may insert an AquiseBoost row, then returns either one empty-result placeholder or the items
 * with a footer or end marker. The chameleon instance is read only to decide whether the
 * AquiseBoost row is allowed.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.domain.expose.ExposeHoldingListItem
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostConfig
import at.is24.mobile.resultlist.ui.ResultListItem

import com.valmelix.chameleon.Chameleon

internal class ResultListItemStateMerger(
    private val chameleon: Chameleon
) {

    /**
     * Only ExposeItem and SmartPremiumItem are recreated, with a state from updateExposeState;
     * every other item kind passes through unchanged.
     */
    fun mergeExposeState(resultListState: ResultListState, exposeStateMap: Map<ExposeId, ExposeState>?): List<ResultListItem> {
        var resultListItems =
            resultListState.items.map { resultListItem ->
                when (resultListItem) {
                    is ResultListItem.ExposeItem ->
                        ResultListItem.ExposeItem(
                            expose = resultListItem.expose,
                            exposeState = resultListItem.updateExposeState(exposeStateMap)
                        )

                    is ResultListItem.SmartPremiumItem ->
                        ResultListItem.SmartPremiumItem(
                            expose = resultListItem.expose,
                            exposeState = resultListItem.updateExposeState(exposeStateMap)
                        )

                    is ResultListItem.AquiseBoost,
                    ResultListItem.LoadingMoreFooter,
                    ResultListItem.ResultListEndItem,
                    is ResultListItem.EmptyResult,
                    -> resultListItem
                }
            }

        // The AquiseBoost row goes at index 1, after the first result: [A, B, C] becomes [A,
        // Boost, B, C] and [A] becomes [A, Boost]; the non-empty check keeps index 1 in bounds.
        if (chameleon.get(AquiseBoostConfig).shouldShowAquiseBoost() &&
            resultListState.aquiseBoostState != null &&
            resultListItems.isNotEmpty()
        ) {
            resultListItems = resultListItems.toMutableList().apply {
                // Checked non-null above, but an abstract property cannot be smart cast, hence the
                // !!.
                val aquiseBoostState = resultListState.aquiseBoostState!!
                add(
                    index = 1,
                    element = ResultListItem.AquiseBoost(
                        logoImageUrl = aquiseBoostState.logoImageUrl,
                        companyName = aquiseBoostState.companyName,
                        cwid = aquiseBoostState.cwid,
                        profileImageUrl = aquiseBoostState.profileImageUrl,
                        profilePageUrl = aquiseBoostState.profilePageUrl,
                        specializationType = aquiseBoostState.specializationType
                    )
                )
            }
        }

        // Picks a placeholder that replaces the whole list: for errors in every case, for loading
        // only before any item exists, and for idle only when a state other than IdleState.INITIAL
        // holds no items.
        val emptyResultListItem = when (resultListState) {
            is ErrorState -> ResultListItem.EmptyResult(ResultListItem.EmptyResult.State.ERROR)
            is LoadingState ->
                if (resultListState.items.isEmpty()) {
                    ResultListItem.EmptyResult(ResultListItem.EmptyResult.State.LOADING)
                } else {
                    null
                }
            is IdleState ->
                if (resultListState == IdleState.INITIAL || resultListState.items.isNotEmpty()) {
                    null
                } else {
                    ResultListItem.EmptyResult(ResultListItem.EmptyResult.State.EMPTY)
                }
        }

        // Precedence is placeholder, then loading footer while more pages exist, then end marker
        // for short lists. Example: 7 items with no next page give 8 rows ending in
        // ResultListEndItem; the count includes an inserted AquiseBoost row.
        return when {
            emptyResultListItem != null -> listOf(emptyResultListItem)
            resultListState.paging.hasNextPage -> resultListItems + listOf(ResultListItem.LoadingMoreFooter)
            resultListItems.size < 10          -> resultListItems + listOf(ResultListItem.ResultListEndItem)
            else                               -> resultListItems
        }
    }

    // A state from the map takes precedence over the item's own state
    private fun ExposeHoldingListItem.updateExposeState(stateMap: Map<ExposeId, ExposeState>?): ExposeState {
        val exposeId = ExposeId(expose.id)
        val exposeState = if (stateMap?.containsKey(exposeId) == true) stateMap[exposeId] else null
        // When the map has no entry, the item must carry its own state, or the !! throws.
        return exposeState ?: this.exposeState!!
    }
}
