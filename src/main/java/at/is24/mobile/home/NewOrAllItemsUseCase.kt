/*
 * Picks the results to show for a saved search. When a last execution time is stored for the
 * query, it asks the API for results newer than that time and returns them if there are any.
 * Otherwise it returns the full result list. specificExecute routes the base use case's execution
 * here.
 */
package at.is24.mobile.home

import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.log.Logger
import at.is24.mobile.search.api.SearchApiClient
import java.time.LocalDateTime

internal class NewOrAllItemsUseCase(
    val apiClient: SearchApiClient,
    val newHitsRepository: NewHitsRepository,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) : HomeSectionUseCase(backgroundDispatcherProvider) {

    suspend fun newOrAllItems(query: SearchQuery): SearchResults {
        Logger.d("newOrAllItems executing for $query")
        // Null means no earlier run was recorded, so there is no date to filter by and the full
        // list is returned.
        val sinceDate: LocalDateTime? = newHitsRepository.getLastExecution(query)
        return if (sinceDate != null) {
            val lastSeenResults = apiClient.newResults(query, sinceDate)
            if (lastSeenResults.totalResultsCount > 0) {
                Logger.d("newOrAllItems returns new results $query: $lastSeenResults")
                lastSeenResults
            } else {
                Logger.d("newOrAllItems returns allItems for $query")
                apiClient.allItems(query)
            }
        } else {
            Logger.d("newOrAllItems returns allItems for $query")
            apiClient.allItems(query)
        }
    }

    override suspend fun specificExecute(query: SearchQuery) = newOrAllItems(query)
}
