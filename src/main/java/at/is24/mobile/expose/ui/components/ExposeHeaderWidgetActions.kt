/*
 * Renders the expose header's shortlist and share icon buttons inside a caller's Row, using values
 * and callbacks fixed at construction. The caller builds an instance and invokes Content from a
 * RowScope. Nothing is emitted until the loading state is Loaded, so both buttons appear or
 * disappear together.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState.Loaded

/**
 * All inputs are immutable vals, so the icons show the values given at construction; a changed
 * favorite flag or loading state takes effect only through a new instance.
 */
internal class ExposeHeaderWidgetActions(
    private val exposeLoadingState: ExposeLoadingState,
    private val onShortlistIconClicked: () -> Unit,
    private val onShareIconClicked: () -> Unit,
    private val isFavorite: Boolean,
    private val foregroundColor: Color,
    private val shadowRadius: Float,
) {
    @Composable
    fun RowScope.Content() {
        // The shortlist and share actions are only shown once the expose has loaded
        if (exposeLoadingState is Loaded) {
            // A click only forwards to the callback; this class never flips isFavorite itself.
            IconButton(
                onClick = onShortlistIconClicked,
            ) {
                ShadowedDrawable(
                    ImageVector.vectorResource(
                        id = when {
                            // The favorite flag picks both the drawable here and the tint below.
                            // For example, true yields the checked red heart tinted Salmon, and
                            // false yields the unchecked heart in foregroundColor.
                            isFavorite -> R.drawable.brand_ic_heart_favorite_checked_red
                            else -> R.drawable.brand_ic_heart_favorite_unchecked
                        },
                    ),
                    Modifier.size(20.dp),
                    when {
                        isFavorite -> CosmaColors.Salmon
                        else -> foregroundColor
                    },
                    0f,
                    0f,
                    shadowRadius,
                    stringResource(R.string.add_to_shortlist),
                    0.3f,
                )
            }
            // The share icon always uses foregroundColor, whatever the favorite state, with the
            // same 20 dp size and shadow arguments as the shortlist icon.
            IconButton(
                onClick = onShareIconClicked,
            ) {
                ShadowedDrawable(
                    ImageVector.vectorResource(R.drawable.brand_ic_share),
                    Modifier.size(20.dp),
                    foregroundColor,
                    0f,
                    0f,
                    shadowRadius,
                    stringResource(R.string.expose_share_button),
                    0.3f,
                )
            }
        }
    }
}
