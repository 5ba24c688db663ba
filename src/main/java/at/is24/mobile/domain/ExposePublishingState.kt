package at.is24.mobile.domain

/**
 * Publishing state of a listing as kept on the device: ACTIVE while listed, INACTIVE once the
 * server no longer has it, TO_BE_DELETED for a removed favourite not yet synced.
 */
enum class ExposePublishingState {
    ACTIVE,
    INACTIVE,
    TO_BE_DELETED,
}
