/*
 * Declares suspending storage of search execution times and new-hit results keyed by search query,
 * plus a cleanup of executions older than a given age.
 */
package at.is24.mobile.common.services

import at.is24.mobile.domain.search.NewHits
import at.is24.mobile.domain.search.SearchQuery
import java.time.Duration
import java.time.LocalDateTime

interface NewHitsRepository {
    suspend fun getLastExecution(searchQuery: SearchQuery): LocalDateTime?

    suspend fun getNewHits(savedSearchId: String, searchQuery: SearchQuery): NewHits?

    suspend fun markExecutedNow(searchQuery: SearchQuery, totalHits: Int?)

    suspend fun cleanUpOldSearchExecutions(cleanOlderThan: Duration)

    companion object {
        // A fixed five-minute Duration exposed on the interface's companion object.
        val cacheTimeout: Duration = Duration.ofMinutes(5L)
    }
}
