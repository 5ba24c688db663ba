/*
 * Runs the similar-listings search on the RetrySearchUseCase base. It fetches the ten newest
 * listings and tops them up from a query without the realtor when fewer than ten match.
 * transformRange builds the range bounds that the view holder puts into the query.
 */
package at.is24.mobile.expose.section.similar

import at.is24.mobile.android.data.api.i18n.search.SearchApiClient
import at.is24.mobile.carousel.RetrySearchUseCase
import at.is24.mobile.common.domain.Range
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.log.Logger

class SimilarSearchUseCase(
    private val apiClient: SearchApiClient,
    context: BackgroundDispatcherProvider
) : RetrySearchUseCase(dispatcherProvider = context) {

    suspend fun similarItems(searchQuery: SearchQuery): SearchResults = try {
        val sortOptions = "CREATED_DESC"
        val filterSmp = true
        val result = apiClient.searchResultWithPagination(
            searchCriteria = searchQuery,
            numberOfResults = 10,
            sortOptions = sortOptions,
        ).convert(filterSmp)
        // The check uses totalResultsCount, not the page size. The list is then filled up to ten
        // from the realtor-free search; for example, 4 results take 6 more from the second search.
        if (result.totalResultsCount < 10) {
            val numRequiredResults = 10 - result.results.size
            Logger.i("SIMILAR: Fetching ${result.results.size} < 10 from same realtorId, merging more")
            val result2 = apiClient.searchResultWithPagination(
                searchCriteria = searchQuery.withoutRealtor(),
                numberOfResults = 10,
                sortOptions = sortOptions,
            ).convert(filterSmp)
            // The total is fixed at 10 even if the merged list is shorter, and isNewResults comes
            // from the first search.
            SearchResults(
                10,
                result.isNewResults,
                result.results + result2.results.take(numRequiredResults)
            )
        } else {
            result
        }
    } catch (throwable: Exception) {
        Logger.e(throwable, "SIMILAR: got exception")
        apiClient.searchResultWithPagination(
            searchCriteria = searchQuery.withoutRealtor(),
            numberOfResults = 10,
            sortOptions = "CREATED_DESC",
        ).convert(false)
    }

    /**
     * Each bound is the value times its factor, and is absent when either is null. Returns null
     * when both bounds are absent; for example, value 5 with factors 1.0 and null gives Range(5.0,
     * null).
     */
    fun transformRange(value: Double?, minFactor: Double?, maxFactor: Double?): Range? {
        val min = if (value != null && minFactor != null) minFactor * value else null
        val max = if (value != null && maxFactor != null) maxFactor * value else null
        return if (min != null || max != null) Range(min, max) else null
    }
}
