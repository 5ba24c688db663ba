/*
 * Draws the header's close button as a shadowed Close icon that forwards clicks to the supplied
 * callback. It has no loading-state condition, so it shows whenever it is composed.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal class ExposeHeaderWidgetNavigationIcon(
    private val onNavigationIconClicked: () -> Unit,
    private val foregroundColor: Color,
    private val shadowRadius: Float,
) {
    @Composable
    fun Content() {
        IconButton(
            onClick = onNavigationIconClicked,
        ) {
            ShadowedDrawable(
                Icons.Filled.Close,
                Modifier.size(18.dp),
                foregroundColor,
                0f,
                0f,
                shadowRadius,
                stringResource(R.string.close),
                0.3f,
            )
        }
    }
}
