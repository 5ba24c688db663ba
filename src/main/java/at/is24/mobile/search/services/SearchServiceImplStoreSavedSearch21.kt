/*
 * Marks a saved search as executed now in the new-hits repository, passing null as the hit count
 * since no result page is held here.
 */
package at.is24.mobile.search.services

import at.is24.mobile.domain.search.SearchQuery
import kotlinx.coroutines.CoroutineScope

private class SearchServiceImplStoreSavedSearch21(
    private val impl: SearchServiceImpl,
    private val savedSearch: SearchQuery,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val impl = impl

        impl.newHitsRepository.markExecutedNow(savedSearch, null)
    }
}
