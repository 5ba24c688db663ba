/*
 * Stores a modifier, color, header flag and content slot, and emits CosmaTealHeaderCard with them
 * when invoked; the content lambda is handed on, not run here.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class CosmaTealHeaderCardContent(
    private val modifier: Modifier,
    private val color: Color,
    private val showTealHeader: Boolean,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CosmaTealHeaderCard(modifier, color, showTealHeader, content)
    }
}
