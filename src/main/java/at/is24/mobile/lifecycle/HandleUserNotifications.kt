package at.is24.mobile.lifecycle

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Shows each new notification as a snackbar on the given host; a button's callback runs when the
 * user taps it.
 */
@Composable
fun HandleUserNotifications(notification: UserNotification?, snackbarHostState: SnackbarHostState) {
    val context = LocalContext.current
    LaunchedEffect(notification) {
        if (notification == null) return@LaunchedEffect
        val withButton = notification as? UserNotification.SnackBarTextAndButton
        val result = snackbarHostState.showSnackbar(
            message = context.getString(notification.content),
            actionLabel = withButton?.let { context.getString(it.buttonText) },
            duration = notification.duration,
        )
        if (result == SnackbarResult.ActionPerformed) withButton?.buttonActionCallback?.invoke()
    }
}
