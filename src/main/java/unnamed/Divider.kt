/*
 * Draws a Material 3 horizontal divider in the theme's light gray.
 */
package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import at.is24.mobile.android.libcompose.theme.CosmaColors

/** Thin full-width separator line. */
@Composable
fun Divider() {
    HorizontalDivider(color = CosmaColors.LightGray)
}
