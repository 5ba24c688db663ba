package at.is24.mobile.expose.composables

/**
 * A tuple for a user-facing string and an associated action.
 * @property text user-facing string
 * @property action action associated with the string
 */
data class NamedAction(
    val text: String,
    val action: () -> Unit
)
