/*
 * Fetches bucketed range counts for the area, plot-area and price slider charts and turns them
 * into an AggregationResult. Each public fetch method first checks its dialog mode and returns
 * NotUsable when no chart data is wanted. Otherwise it removes the charted criteria from a copy of
 * the query, converts that copy to API parameters and calls getRangeAggregations inside
 * fetchRanges. fetchRanges turns any thrown error into a failure, and wrapResults maps the outcome
 * to a result.
 */
package at.is24.mobile.searchform.logic.aggregation

import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.search.aggregation.AggregationApi
import at.is24.mobile.search.logic.AggregationResult
import at.is24.mobile.search.aggregation.RangeAggregations
import at.is24.mobile.searchform.logic.modes.AreaDialogMode
import at.is24.mobile.searchform.logic.modes.PlotDialogMode
import at.is24.mobile.searchform.logic.modes.PriceDialogMode

import java.util.concurrent.CancellationException

class AggregationUseCase(
    val aggregationApi: AggregationApi,
    val converter: SearchQueryToApiParameterConverter,
    val apiExceptionConverter: ApiExceptionConverter
) {
    suspend fun fetchAreaRanges(
        query: SearchQuery,
        mode: AreaDialogMode
    ): AggregationResult {
        // The mode decides whether a chart is shown at all, so no network call is made when it is
        // hidden.
        if (!mode.showSliderChart) return AggregationResult.NotUsable
        return query.fetchRanges {
            // The slider maximum is truncated by toInt, so 150.9 is sent as 150.
            aggregationApi.getRangeAggregations(
                "PRIMARY_AREA", mode.maxSliderValue.toInt(), mode.bars, 0,
                query.mapWithoutAreas()
            )
        }
    }

    suspend fun fetchPlotRanges(
        query: SearchQuery,
        mode: PlotDialogMode
    ): AggregationResult {
        if (!mode.showSliderChart) return AggregationResult.NotUsable
        return query.fetchRanges {
            aggregationApi.getRangeAggregations(
                "PLOT_AREA", mode.maxSliderValue.toInt(), mode.bars, 0,
                query.mapWithoutAreas()
            )
        }
    }

    suspend fun fetchPriceRanges(
        query: SearchQuery,
        mode: PriceDialogMode
    ): AggregationResult {
        if (!mode.fetchChartData) return AggregationResult.NotUsable
        return query.fetchRanges {
            // A copy is edited so that the caller's query keeps its price criteria. Without the
            // price range, the counts do not depend on the price filter the user is currently
            // setting.
            val queryWithoutPrice = query.copy()
                .apply {
                    remove(SearchCriteria.PRICE_RANGE)
                    remove(SearchCriteria.PRICE_SQM_FLAG)
                }
            val parameters = converter.convertToApiParameterMap(queryWithoutPrice)
            aggregationApi.getRangeAggregations(
                "PRIMARY_PRICE", mode.maxSliderValue.toInt(), mode.bars, 0,
                parameters
            )
        }
    }

    private suspend inline fun SearchQuery.fetchRanges(
        request: suspend () -> AggregationApi.RangeAggregationsDto
    ): AggregationResult {
        val message = "couldn't fetch range aggregations for $this"
        // Kotlin's coroutine CancellationException is an alias of this class, so coroutine
        // cancellations also match here.
        val ignoredExceptions = listOf(CancellationException::class.java)
        val apiCallResult: ApiResult<AggregationApi.RangeAggregationsDto> = try {
            ApiResult.Success(request())
        } catch (e: Throwable) {
            // ignored exceptions (cancellation) still become a failure, but are not logged
            if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                // The exception is wrapped in a new Throwable before it is logged.
                Logger.facade.e(Throwable(e), message)
            }
            ApiResult.Failure(apiExceptionConverter.convert(message, e))
        }
        return apiCallResult.wrapResults()
    }

    /**
     * Both area and plot ranges are removed for both area charts, so neither chart is narrowed by
     * either range filter.
     */
    fun SearchQuery.mapWithoutAreas() =
        copy()
            .apply {
                remove(SearchCriteria.AREA_RANGE)
                remove(SearchCriteria.PLOT_RANGE)
            }
            .let(converter::convertToApiParameterMap)

    /**
     * A failure is reported as NoResultsFound, so callers cannot tell an error from an empty
     * histogram.
     */
    fun ApiResult<AggregationApi.RangeAggregationsDto>.wrapResults() =
        when (this) {
            is ApiResult.Success -> {
                val apiRangeAggregations = value
                val entries = apiRangeAggregations.aggregations
                    .map {
                        RangeAggregations.Entry(
                            from = it.from,
                            to = it.to,
                            count = it.count
                        )
                    }
                // Hits are judged by bucket count alone, so an empty list gives NoResultsFound
                // even when totalHits is above zero.
                val didFindHits = entries.isNotEmpty()
                // rangeHits is the sum of the bucket counts, widened to Long. For example, counts
                // 3, 5 and 0 give 8.
                val collectedRanges = RangeAggregations(
                    rangeHits = entries.sumOf { it.count }.toLong(),
                    totalHits = apiRangeAggregations.totalHits,
                    items = ArrayList(entries)
                )
                when {
                    didFindHits -> AggregationResult.ResultsFound(collectedRanges)
                    else -> AggregationResult.NoResultsFound
                }
            }

            is ApiResult.Failure -> AggregationResult.NoResultsFound
        }
}
