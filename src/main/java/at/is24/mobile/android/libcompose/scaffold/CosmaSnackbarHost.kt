/*
 * Shows each snackbar of a host state as a Material 3 Snackbar with a charcoal container, white
 * text and a teal action.
 */
package at.is24.mobile.android.libcompose.scaffold

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.is24.mobile.android.libcompose.theme.CosmaColors

/** Shows the snackbars of [hostState] in Cosma colours. */
@Composable
fun CosmaSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // The lambda runs for the snackbar currently shown; message and action come from data.
    SnackbarHost(hostState, modifier) { data ->
        Snackbar(data, containerColor = CosmaColors.Charcoal, contentColor = CosmaColors.White, actionColor = CosmaColors.Teal)
    }
}
