/*
 * Wraps the search API for paged results, a small newest-first batch, newly created items, a count
 * of new matches and similar items. Each query-based method turns the query into a parameter map
 * through the converter, calls fetchPage and rewraps any exception through the exception
 * converter, naming the query or id in the message. New-item filters add "createdSince" as an ISO
 * instant.
 */
package at.is24.mobile.android.data.api.search

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiExceptionConverter
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class SearchApiClient(
    private val psaSearchApi: PsaSearchApi,
    private val apiParameterConverter: SearchQueryToApiParameterConverter,
    private val apiExceptionConverter: ApiExceptionConverter,
) {
    suspend fun searchResultWithPagination(
        query: SearchQuery,
        page: Int,
        pageSize: Int,
        sorting: String? = null
    ): Page {
        return try {
            // An explicit sorting argument overrides the query's own sorting.
            val useSorting = sorting ?: query.sorting.restapiName
            // The offset comes from a zero-based page: page 2 with pageSize 20 gives offset 40.
            psaSearchApi.fetchPage(
                params = apiParameterConverter.convertToApiParameterMap(query),
                limit = pageSize,
                offset = page * pageSize,
                sorting = useSorting
            )
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load search page for $query", e)
        }
    }

    suspend fun allItems(query: SearchQuery): SearchResults {
        return try {
            // Passes limit FETCH_ALL_ITEMS with CREATED_DESC sorting, and the results are flagged
            // as having no new items.
            psaSearchApi.fetchPage(
                params = apiParameterConverter.convertToApiParameterMap(query),
                limit = FETCH_ALL_ITEMS,
                sorting = DEFAULT_SORTING
            ).toSearchResults(hasNewItems = false)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load items for $query", e)
        }
    }

    suspend fun newResults(query: SearchQuery, since: LocalDateTime): SearchResults {
        return try {
            psaSearchApi.fetchPage(
                params = apiParameterConverter.convertToApiParameterMap(query).apply {
                    put(
                        "createdSince",
                        DateTimeFormatter.ISO_INSTANT.format(
                            since.withNano(0).toInstant(ZoneOffset.UTC)
                        )
                    )
                },
                limit = FETCH_ALL_ITEMS,
                sorting = DEFAULT_SORTING
            ).toSearchResults(hasNewItems = true)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load new items for $query", e)
        }
    }

    suspend fun newResultsCount(query: SearchQuery, lastViewedChange: LocalDateTime?): Int {
        return try {
            val paramMap = apiParameterConverter.convertToApiParameterMap(query).apply {
                // With a null lastViewedChange no filter is added, so the count covers every match
                // of the query.
                lastViewedChange?.let {
                    put(
                        "createdSince",
                        DateTimeFormatter.ISO_INSTANT.format(
                            it.withNano(0).toInstant(ZoneOffset.UTC)
                        )
                    )
                }
            }
            val page = psaSearchApi.fetchPage(
                params = paramMap,
                limit = FETCH_ONLY_TOTAL_COUNT
            )
            // maxItems holds the server's total match count, not the size of the page returned.
            page.maxItems
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load result count for $query", e)
        }
    }

    @Throws(ApiException::class)
    suspend fun similarItems(exposeId: String): SearchResults {
        return try {
            psaSearchApi.similarProperties(exposeId).toSearchResults(hasNewItems = false)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load similar items for $exposeId", e)
        }
    }

    /**
     * FETCH_ONLY_TOTAL_COUNT sets the page size for count-only requests. FETCH_ALL_ITEMS and
     * DEFAULT_SORTING are used by allItems and newResults.
     */
    companion object {
        const val FETCH_ONLY_TOTAL_COUNT = 0
        const val FETCH_ALL_ITEMS = 5
        const val DEFAULT_SORTING = "CREATED_DESC"
    }
}
