package at.is24.mobile.resultlist.ui.viewmodel

import androidx.compose.material3.SnackbarDuration
import at.is24.android.R
import at.is24.mobile.common.navigation.SaveSearchResult
import at.is24.mobile.lifecycle.UserNotification
import at.is24.mobile.networking.connectivity.ConnectivityObserver

/**
 * The result list's snackbars: a saved search (with a way to the saved searches), a network status
 * change, or a plain user notification. Each is shown as the [UserNotification] it maps to; null
 * shows nothing and ends the snackbar on screen.
 */
sealed class SnackbarNotifications {
    abstract val userNotification: UserNotification?

    data class SavedSearch(
        val saveSearchResult: SaveSearchResult,
        val onShowSavedSearches: () -> Unit,
    ) : SnackbarNotifications() {
        override val userNotification: UserNotification
            get() = when (saveSearchResult) {
                is SaveSearchResult.Saved -> UserNotification.SnackBarTextAndButton(
                    R.string.resultlist_search_saved,
                    R.string.resultlist_search_saved_show,
                    buttonActionCallback = onShowSavedSearches,
                )
                is SaveSearchResult.Error -> UserNotification.SnackBarTextOnly(R.string.snackbar_msg_general_error)
            }
    }

    /** Lost connection stays on screen until the network is back. */
    data class NetworkStatus(
        val networkStatus: ConnectivityObserver.NetworkStatus,
    ) : SnackbarNotifications() {
        override val userNotification: UserNotification?
            get() = if (networkStatus.isAvailable) {
                null
            } else {
                UserNotification.SnackBarTextOnly(R.string.snackbar_msg_no_connection, SnackbarDuration.Indefinite)
            }
    }

    data class Notification(
        override val userNotification: UserNotification,
    ) : SnackbarNotifications()
}
