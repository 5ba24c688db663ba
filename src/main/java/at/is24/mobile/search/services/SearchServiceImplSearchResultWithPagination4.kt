/*
 * Records the query as executed now in the new-hits repository, with the page's maxItems as its
 * hit count.
 */
package at.is24.mobile.search.services

import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import kotlinx.coroutines.CoroutineScope

private class SearchServiceImplSearchResultWithPagination4(
    private val impl: SearchServiceImpl,
    private val query: SearchQuery,
    private val results: Page,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val numHits = results.maxItems
        impl.newHitsRepository.markExecutedNow(query, numHits)
    }
}
