/*
 * Outcome of a range aggregation: results found with their ranges, none found, or not usable.
 */
package at.is24.mobile.search.aggregation

sealed class AggregationResult {
    data class ResultsFound(val rangeAggregations: RangeAggregations) : AggregationResult()
    data object NoResultsFound : AggregationResult()
    data object NotUsable : AggregationResult()
}
