package at.is24.mobile.expose.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

internal object ListingsContentLambda {
    // Stable key for each listing item in the lazy list.
    val KEY_SELECTOR = { _: Int, item: ListingViewState -> item.key }

    /**
     * Held in an object, so every caller shares one lambda instance showing the generic error
     * text.
     */
    val ERROR_TEXT: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.snackbar_msg_unknown_error))
    }
}
