/*
 * A saved search's count of new hits and when it last ran.
 */
package at.is24.mobile.domain.search

import java.time.LocalDateTime

data class NewHits(
    val savedSearchId: String,
    val newHits: Int,
    val lastExecuted: LocalDateTime,
)
