/*
 * Fetches range aggregations for the area, plot and price range dialogs and reduces each outcome
 * to an AggregationResult. Each fetch method first asks its dialog mode whether a chart is wanted
 * and returns NotUsable if not, without calling the API. Otherwise it strips the criteria being
 * edited from the query, calls AggregationApi with a fixed aggregation name, and turns the
 * response or any thrown error into an ApiResult. wrapResults then maps failures and empty
 * aggregations to NoResultsFound, and only non-empty aggregations to ResultsFound.
 */
package at.is24.mobile.search.logic

import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.search.aggregation.AggregationApi
import at.is24.mobile.search.logic.modes.AreaDialogMode
import at.is24.mobile.search.logic.modes.PlotDialogMode
import at.is24.mobile.search.logic.modes.PriceDialogMode

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

import retrofit2.HttpException
import retrofit2.Response

internal class AggregationUseCase(
    private val aggregationApi: AggregationApi,
    private val converter: SearchQueryToApiParameterConverter,
    private val apiExceptionConverter: ApiExceptionConverter,
) {

    /**
     * Asks for PRIMARY_AREA buckets, with the mode's maxValue as aggTerms and its bars as
     * aggRanges, on a query without the area and plot ranges.
     */
    suspend fun fetchAreaRanges(
        query: SearchQuery,
        mode: AreaDialogMode,
    ): AggregationResult {
        // if we don't show the range, don't fetch range aggregations
        if (!mode.showSliderChart) return AggregationResult.NotUsable

        val errorMessage = "couldn't fetch range aggregations for $query"
        // CancellationException is listed here only to keep it out of the log. It is still caught
        // below and returned as a Failure rather than rethrown.
        val ignoredExceptions = listOf(CancellationException::class.java)
        // Because this list is empty, every HttpException is logged whatever its status code.
        val ignoredHttpCodes = emptyList<Int>()
        val result: ApiResult<AggregationApi.RangeAggregationsDto> = try {
            val response = aggregationApi.getRangeAggregations(
                "PRIMARY_AREA",
                aggTerms = mode.maxValue.toInt(),
                aggRanges = mode.bars,
                searchParameters = mapWithoutAreas(query),
            )
            // an unsuccessful retrofit response is turned into a failure
            val apiException = if ((response as Any) is Response<*> && !(response as Response<*>).isSuccessful) {
                apiExceptionConverter.convert(response as Response<*>)
            } else {
                null
            }
            if (apiException != null) ApiResult.Failure(apiException) else ApiResult.Success(response)
        } catch (e: Throwable) {
            // Logging needs both checks to pass: the throwable is not a subclass of any ignored
            // class, and it is not an HttpException with an ignored code. For example, an
            // IOException is logged, while a CancellationException is not.
            if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) } &&
                !(e is HttpException && ignoredHttpCodes.any { it == e.code() })
            ) {
                Logger.e(Throwable(e), errorMessage)
            }
            // Every caught throwable, logged or not, ends as a Failure, so callers never see an
            // exception from this method.
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
        return result.wrapResults()
    }

    /**
     * Works like fetchAreaRanges, but requests PLOT_AREA buckets. It uses the same query
     * filtering, which removes both the area and plot ranges.
     */
    suspend fun fetchPlotRanges(
        query: SearchQuery,
        mode: PlotDialogMode,
    ): AggregationResult {
        if (!mode.showSliderChart) return AggregationResult.NotUsable

        val errorMessage = "couldn't fetch range aggregations for $query"
        val ignoredExceptions = listOf(CancellationException::class.java)
        val ignoredHttpCodes = emptyList<Int>()
        val result: ApiResult<AggregationApi.RangeAggregationsDto> = try {
            val response = aggregationApi.getRangeAggregations(
                "PLOT_AREA",
                aggTerms = mode.maxValue.toInt(),
                aggRanges = mode.bars,
                searchParameters = mapWithoutAreas(query),
            )
            // an unsuccessful retrofit response is turned into a failure
            val apiException = if ((response as Any) is Response<*> && !(response as Response<*>).isSuccessful) {
                apiExceptionConverter.convert(response as Response<*>)
            } else {
                null
            }
            if (apiException != null) ApiResult.Failure(apiException) else ApiResult.Success(response)
        } catch (e: Throwable) {
            if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) } &&
                !(e is HttpException && ignoredHttpCodes.any { it == e.code() })
            ) {
                Logger.e(Throwable(e), errorMessage)
            }
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
        return result.wrapResults()
    }

    suspend fun fetchPriceRanges(
        query: SearchQuery,
        mode: PriceDialogMode,
    ): AggregationResult {
        // Price is gated by fetchChartData, not showSliderChart, unlike the area and plot methods.
        if (!mode.fetchChartData) return AggregationResult.NotUsable

        val errorMessage = "couldn't fetch range aggregations for $query"
        val ignoredExceptions = listOf(CancellationException::class.java)
        val ignoredHttpCodes = emptyList<Int>()
        val result: ApiResult<AggregationApi.RangeAggregationsDto> = try {
            val maxValue = mode.maxValue.toInt()
            val bars = mode.bars
            // The criteria are removed from the result of copy(), not from the caller's query.
            val filteredQuery = query.copy().apply {
                // The price range and the per-square-metre flag are both dropped before the query
                // is converted to parameters.
                remove(SearchCriteria.PRICE_RANGE)
                remove(SearchCriteria.PRICE_SQM_FLAG)
            }

            val response = aggregationApi.getRangeAggregations(
                "PRIMARY_PRICE",
                aggTerms = maxValue,
                aggRanges = bars,
                searchParameters = converter.convertToApiParameterMap(filteredQuery),
            )
            // an unsuccessful retrofit response is turned into a failure
            val apiException = if ((response as Any) is Response<*> && !(response as Response<*>).isSuccessful) {
                apiExceptionConverter.convert(response as Response<*>)
            } else {
                null
            }
            if (apiException != null) ApiResult.Failure(apiException) else ApiResult.Success(response)
        } catch (e: Throwable) {
            if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) } &&
                !(e is HttpException && ignoredHttpCodes.any { it == e.code() })
            ) {
                Logger.e(Throwable(e), errorMessage)
            }
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
        return result.wrapResults()
    }

    /**
     * Converts the query to api parameters without the area and plot ranges.
     */
    private fun mapWithoutAreas(query: SearchQuery): LinkedHashMap<String, String> {
        // Shared by the area and plot fetches, so each request drops both ranges, whichever dialog
        // asks.
        val filteredQuery = query.copy().apply {
            remove(SearchCriteria.AREA_RANGE)
            remove(SearchCriteria.PLOT_RANGE)
        }

        return converter.convertToApiParameterMap(filteredQuery)
    }

    companion object {
        /**
         * A Failure of any kind yields NoResultsFound, just like a successful response whose
         * converted items list is empty. Only a success with at least one item gives ResultsFound.
         */
        fun ApiResult<AggregationApi.RangeAggregationsDto>.wrapResults(): AggregationResult = when (this) {
            is ApiResult.Failure -> AggregationResult.NoResultsFound
            is ApiResult.Success -> {
                val rangeAggregations = value.toRangeAggregations()

                when (rangeAggregations.items.isNotEmpty()) {
                    true -> AggregationResult.ResultsFound(rangeAggregations)
                    else -> AggregationResult.NoResultsFound
                }
            }
        }
    }
}
