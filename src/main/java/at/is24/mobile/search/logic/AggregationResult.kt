package at.is24.mobile.search.logic

import at.is24.mobile.search.aggregation.RangeAggregations

sealed class AggregationResult {

    /**
     * Only built when the aggregation items are non-empty.
     */
    data class ResultsFound(val rangeAggregations: RangeAggregations) : AggregationResult()

    /**
     * Returned both for failed requests and for empty aggregations.
     */
    data object NoResultsFound : AggregationResult()

    /**
     * Range aggregations not usable for the current dialog mode
     */
    data object NotUsable : AggregationResult()
}
