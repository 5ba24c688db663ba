package at.is24.mobile.common.navigation

import at.is24.mobile.domain.search.SearchQuery

/**
 * Outcome of deleting a search: either the query that was deleted or the throwable that made the
 * deletion fail.
 */
sealed class DeleteSearchResult {
    data class Deleted(val searchQuery: SearchQuery) : DeleteSearchResult()

    data class Error(val throwable: Throwable) : DeleteSearchResult()
}
