package at.is24.mobile.android.services.impl

/** Possible states of the progress of synchronizing a local shortlist item with the server */
internal enum class SynchronizationState {
    /**
     * Declaration order defines each state's ordinal and its compareTo ordering.
     */
    NEW, UPDATED,
    ADDED,
    INACTIVE,
    DELETED,
}
