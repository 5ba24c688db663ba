/*
 * A result list with its total count and a flag for new results.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.expose.Expose

data class SearchResults(
    val totalResultsCount: Int,
    val isNewResults: Boolean,
    val results: List<Expose>,
) {
    companion object {
        /**
         * Shared instance with a zero count, not new, and no results.
         */
        val empty = SearchResults(0, false, emptyList())
    }
}
