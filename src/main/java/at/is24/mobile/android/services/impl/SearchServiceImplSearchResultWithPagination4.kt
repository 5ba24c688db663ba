/*
 * Records the given search query as executed now in the new-hits repository.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.search.SearchQuery

suspend fun SearchServiceImpl.searchResultWithPagination4(searchQuery: SearchQuery) {
    newHitsRepository.markExecutedNow(searchQuery)
}
