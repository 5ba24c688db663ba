/*
 * Builds the stored form of a saved search from a SearchQuery by copying its id, active channels
 * and notification type.
 */
package at.is24.mobile.domain.persistence

import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.domain.search.SearchQuery

data class SavedSearchEntity(
    val savedSearchId: String,
    val searchQuery: SearchQuery,
    val channels: Set<Channel>,
    val notificationType: NotificationType?,
) {
    companion object {
        /**
         * Yields null when savedSearchId is null or empty, so only queries that carry an id
         * produce an entity.
         */
        fun fromSearchQuery(searchQuery: SearchQuery) = searchQuery.savedSearchId?.takeIf {
            it.isNotEmpty()
        }?.let {
            SavedSearchEntity(
                savedSearchId = it,
                searchQuery = searchQuery,
                channels = searchQuery.activeChannels,
                notificationType = searchQuery.notificationType,
            )
        }
    }
}
