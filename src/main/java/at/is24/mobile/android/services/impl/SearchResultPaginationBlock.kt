package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.search.SearchQuery

import kotlinx.coroutines.CoroutineScope

/**
 * Stores [searchQuery] as the last search query of [service].
 */
internal class SearchResultPaginationBlock(
    private val service: SearchServiceImpl,
    private val searchQuery: SearchQuery,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Its only effect is storing the query given at construction as the service's last one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.storeLastSearchQuery(searchQuery)
    }
}
