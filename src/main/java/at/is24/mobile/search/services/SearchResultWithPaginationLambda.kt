/*
 * Wraps a search query in a suspend function object; running it stores that query as the last
 * search through the service.
 */
package at.is24.mobile.search.services

import at.is24.mobile.domain.search.SearchQuery

import kotlinx.coroutines.CoroutineScope

internal class SearchResultWithPaginationLambda(
  private val searchService: SearchServiceImpl,
  private val searchQuery: SearchQuery
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is not used here.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        searchService.storeLastSearchQuery(searchQuery)
    }
}
