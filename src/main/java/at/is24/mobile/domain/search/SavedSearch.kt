package at.is24.mobile.domain.search

/**
 * newHits is nullable, so a saved search can exist without a hit count.
 */
data class SavedSearch(
    val searchQuery: SearchQuery,
    val newHits: NewHits?
) {
    // New while the search has hits its user has not seen yet.
    val isNew: Boolean
        get() = (newHits?.newHits ?: 0) > 0
}
