/*
 * Places a translucent loading veil over any content and supplies the spinner shown on it. The
 * content stays composed while loading, so its state survives toggling isLoading.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors

/** Shows [content]; while [isLoading] a veil with [CosmaHouseSpinner] covers it and takes its clicks. */
@Composable
fun CosmaLoadingOverlay(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        if (isLoading) {
            // matchParentSize sizes the veil to the content without changing the Box's measured
            // size. The white at 0.7 alpha lets the content show through. The empty clickable with
            // no indication takes the taps, so the content under it gets none while loading.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(CosmaColors.White.copy(alpha = 0.7f))
                    .clickable(remember { MutableInteractionSource() }, indication = null) {},
                contentAlignment = Alignment.Center,
            ) {
                CosmaHouseSpinner()
            }
        }
    }
}

/** The app's loading indicator. */
@Composable
fun CosmaHouseSpinner(modifier: Modifier = Modifier) {
    // The 48 dp indicator is centred inside whatever size the caller's modifier gives the box.
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(48.dp), color = CosmaColors.Teal)
    }
}
