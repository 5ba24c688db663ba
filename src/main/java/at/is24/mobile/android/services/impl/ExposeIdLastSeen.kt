/*
 * Pairs an ExposeId with a Long last-seen timestamp, compared by value as a data class.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.expose.ExposeId

data class ExposeIdLastSeen(val id: ExposeId, val lastSeenTimestamp: Long)
