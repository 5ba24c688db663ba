/*
 * Turns a SearchQuery into request parameters through the converter and calls PsaSearchApi for a
 * short preview, items created since a time, a bare result count, a numbered page, or items
 * similar to one property. Calls are independent and share only the injected collaborators. Any
 * failure is rethrown as the exception returned by apiExceptionConverter, with a message naming
 * the query or property id; the last two methods pass cancellation through untouched.
 */
package at.is24.mobile.search.api

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.networking.api.ApiExceptionConverter
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException

internal class SearchApiClient(
    private val psaSearchApi: PsaSearchApi,
    private val queryToParameterConverter: SearchQueryToApiParameterConverter,
    private val apiExceptionConverter: ApiExceptionConverter,
) {

    suspend fun allItems(searchQuery: SearchQuery): SearchResults =
        try {
            val parameters =
                queryToParameterConverter.convertToApiParameterMap(searchQuery)
            // A fixed size of 5 from offset 0 with no sort returns only a first preview of
            // matches, not the full list.
            psaSearchApi.fetchPage(
                parameters = parameters,
                size = 5,
                from = 0,
                sort = null
            ).toSearchResults(isNewResults = false)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load items for $searchQuery", e)
        }

    suspend fun newResults(searchQuery: SearchQuery, timePoint: LocalDateTime): SearchResults =
        try {
            val parameters = queryToParameterConverter.convertToApiParameterMap(searchQuery)
                .apply {
                    // The LocalDateTime is read as UTC with nanoseconds dropped, so 10:15:30.5
                    // becomes 10:15:30Z; the converter's map must be mutable for this write.
                    this["createdSince"] =
                        DateTimeFormatter.ISO_INSTANT.format(timePoint.withNano(0).toInstant(ZoneOffset.UTC))
                }
            psaSearchApi.fetchPage(
                parameters = parameters,
                size = 5,
                from = 0,
                sort = null
            ).toSearchResults(isNewResults = true)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load new items for $searchQuery", e)
        }

    suspend fun newResultsCount(searchQuery: SearchQuery, timePoint: LocalDateTime?): Int =
        try {
            val parameters =
                queryToParameterConverter.convertToApiParameterMap(searchQuery)
                    .apply {
                        // A null timePoint adds no createdSince filter, so the count covers every
                        // match of the query.
                        timePoint?.let {
                            this["createdSince"] =
                                DateTimeFormatter.ISO_INSTANT.format(it.withNano(0).toInstant(ZoneOffset.UTC))
                        }
                    }
            // Size 0 asks for no items; only the total in maxItems is used.
            psaSearchApi.fetchPage(
                parameters = parameters,
                size = 0,
                from = 0,
                sort = null
            ).maxItems
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load result count for $searchQuery", e)
        }

    suspend fun searchResultWithPagination(
        searchQuery: SearchQuery,
        skip: Int,
        pageSize: Int,
    ): Page =
        try {
            val sorting = searchQuery.sorting.restapiName
            val parameters =
                queryToParameterConverter.convertToApiParameterMap(searchQuery)
            // skip is a page index, not an item count: skip 2 with pageSize 20 gives from 40.
            psaSearchApi.fetchPage(
                parameters = parameters,
                size = pageSize,
                from = skip * pageSize,
                sort = sorting
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load search page for $searchQuery", e)
        }

    suspend fun similarItems(propertyId: String): SearchResults =
        try {
            // No parameter conversion is needed here; the request carries only the property id.
            psaSearchApi.similarProperties(exposeId = propertyId).toSearchResults(isNewResults = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load similar items for $propertyId", e)
        }
}
