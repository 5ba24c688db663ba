/*
 * Holds a settled result-list state with its items, ad targeting, tracking parameters, paging,
 * query id and boost state; `INITIAL` is the empty starting value.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.resultlist.aquiseboost.AquiseBoostState
import at.is24.mobile.resultlist.ui.ResultListItem

data class IdleState(
    override val items: List<ResultListItem>,
    override val adTargeting: Map<String, String>,
    override val trackingParams: Map<String, String>,
    override val paging: ResultListPaging,
    override val queryId: Int?,
    override val aquiseBoostState: AquiseBoostState?,
) : ResultListState() {
    /**
     * The shared starting state has no items, empty maps, no query id and no boost state.
     */
    companion object {
        /**
         * Makes `INITIAL` a static field for Java callers instead of a getter on the companion.
         */
        @JvmField
        val INITIAL = IdleState(
            items = emptyList(),
            adTargeting = emptyMap(),
            trackingParams = emptyMap(),
            paging = ResultListPaging(0, true, 0),
            queryId = null,
            aquiseBoostState = null,
        )
    }
}
