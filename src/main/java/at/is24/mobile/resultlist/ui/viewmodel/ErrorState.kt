/*
 * Turns an existing result-list state into an error state that keeps the same items, ad targeting,
 * tracking parameters, paging, boost state and query id, so the current list can stay on screen.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.resultlist.aquiseboost.AquiseBoostState
import at.is24.mobile.resultlist.ui.ResultListItem

class ErrorState(
    e: Throwable,
    state: ResultListState,
) : ResultListState() {
    /**
     * Each value is copied from the given state once, when this object is built.
     */
    override val items: List<ResultListItem> = state.items
    override val adTargeting: Map<String, String> = state.adTargeting
    override val trackingParams: Map<String, String> = state.trackingParams
    override val paging: ResultListPaging = state.paging
    override val aquiseBoostState: AquiseBoostState? = state.aquiseBoostState
    override val queryId: Int? = state.queryId
}
