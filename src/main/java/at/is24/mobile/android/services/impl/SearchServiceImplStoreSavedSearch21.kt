/*
 * Marks the saved search as executed now in the new-hits repository.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.search.SearchQuery

suspend fun SearchServiceImpl.storeSavedSearch21(savedSearch: SearchQuery) {
    newHitsRepository.markExecutedNow(savedSearch)
}
