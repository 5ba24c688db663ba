/*
 * Describes a snackbar message with Int content and a duration that defaults to Short. It is
 * either text only, or has a button whose text and click action come from the caller.
 */
package at.is24.mobile.lifecycle

import androidx.compose.material3.SnackbarDuration

sealed class UserNotification {
    abstract val content: Int
    abstract val duration: SnackbarDuration

    data class SnackBarTextAndButton(
        override val content: Int,
        val buttonText: Int,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
        val buttonActionCallback: () -> Unit,
    ) : UserNotification()

    data class SnackBarTextOnly(
        override val content: Int,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
    ) : UserNotification()
}
