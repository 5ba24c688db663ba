package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.expose.ShortlistExpose

/**
 * Wrapper which contains the local shortlist item as a [ShortlistExpose] object as well as the current sync [SynchronizationState]
 */
internal data class SyncShortlistItemWrapper(
    val favorite: ShortlistExpose,
    val state: SynchronizationState,
)
