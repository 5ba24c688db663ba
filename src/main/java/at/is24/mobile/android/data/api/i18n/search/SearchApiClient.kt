/*
 * Runs search queries against the search API by turning each query into request parameters and
 * fetching one page of results. Three calls sort newest first, and two of those restrict results
 * to items created since the query last ran. The paginated call uses the caller's sorting or the
 * query's own. Every failure is rethrown as the exception produced by the injected converter,
 * tagged with a message.
 */
package at.is24.mobile.android.data.api.i18n.search

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.util.DateUtil
import java.util.Date

class SearchApiClient(private val apiExceptionConverter: ApiExceptionConverter, private val psaSearchApi: PsaSearchApi, private val apiParameterConverter: SearchQueryToApiParameterConverter) {

    /**
     * Fetch newest items.
     */
    suspend fun allItems(searchQuery: SearchQuery): SearchResults {
        return try {
            val parameters = apiParameterConverter.getParameters(searchQuery)
            psaSearchApi.fetchPage(parameters, sorting = "CREATED_DESC").convert(false)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load new items", e)
        }
    }

    suspend fun newResults(searchQuery: SearchQuery): SearchResults {
        return try {
            val parameters = apiParameterConverter.getParameters(searchQuery)
            // A lastExecuted of 0 adds no createdSince filter, so every matching item is returned.
            if (searchQuery.lastExecuted != 0L) {
                parameters["createdSince"] = DateUtil.formatDateAsIsoDateTimeStringWithUtc(Date(searchQuery.lastExecuted))
            }
            psaSearchApi.fetchPage(parameters, sorting = "CREATED_DESC").convert(true)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load new items", e)
        }
    }

    suspend fun newResultsCount(searchQuery: SearchQuery): Int {
        return try {
            val parameters = apiParameterConverter.getParameters(searchQuery)
            if (searchQuery.lastExecuted != 0L) {
                parameters["createdSince"] = DateUtil.formatDateAsIsoDateTimeStringWithUtc(Date(searchQuery.lastExecuted))
            }
            // Requests a page size of 0 and reads only maxItems from the returned page.
            psaSearchApi.fetchPage(parameters, 0).maxItems
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load new items", e)
        }
    }

    suspend fun searchResultWithPagination(
        searchQuery: SearchQuery,
        pageNumber: Int = 0,
        pageSize: Int = 0,
        sorting: String? = null
    ): Page {
        return try {
            // An explicit sorting argument wins over the query's own sorting.
            val sortField = sorting ?: searchQuery.sorting.restapiName
            val parameters = apiParameterConverter.getParameters(searchQuery)
            // The offset is pageNumber times pageSize, so page 2 with size 20 starts at item 40.
            // With the defaults, both the size and the offset are 0.
            psaSearchApi.fetchPage(parameters, pageSize, pageNumber * pageSize, sortField)
        } catch (e: Exception) {
            throw apiExceptionConverter.convert("Cannot load search page", e)
        }
    }
}
