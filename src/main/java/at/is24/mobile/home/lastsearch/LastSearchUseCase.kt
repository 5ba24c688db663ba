/*
 * Loads results for the home screen's last-search section. It first asks the API for new results
 * of the query, and only when that count is zero or less does it make a second call for all items
 * of the same query.
 */
package at.is24.mobile.home.lastsearch

import at.is24.mobile.android.data.api.i18n.search.SearchApiClient
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.home.HomeSectionUseCase

class LastSearchUseCase(
    private val apiClient: SearchApiClient,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : HomeSectionUseCase(backgroundDispatcherProvider) {

    override suspend fun specificExecute(queryFilter: SearchQuery): SearchResults = queryFilter.newOrAllItems()

    suspend fun SearchQuery.newOrAllItems(): SearchResults {
        val results = apiClient.newResults(this)
        return if (results.totalResultsCount > 0) {
            results
        } else {
            apiClient.allItems(this)
        }
    }
}
