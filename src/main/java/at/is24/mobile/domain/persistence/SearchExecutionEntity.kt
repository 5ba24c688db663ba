/*
 * Holds when a saved search last ran and its hit count, if known.
 */
package at.is24.mobile.domain.persistence

import java.time.LocalDateTime

data class SearchExecutionEntity(
    val savedSearchId: String,
    val lastExecution: LocalDateTime,
    val lastTotalHits: Int?,
)
