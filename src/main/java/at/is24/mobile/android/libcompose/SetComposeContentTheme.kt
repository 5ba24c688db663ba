/*
 * Adds a ComposeView extension that sets the given composable content wrapped in CosmaTheme.
 */
package at.is24.mobile.android.libcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import at.is24.mobile.android.libcompose.theme.CosmaTheme

fun ComposeView.setComposeContent(content: @Composable () -> Unit) {
    setContent {
        CosmaTheme { content() }
    }
}
