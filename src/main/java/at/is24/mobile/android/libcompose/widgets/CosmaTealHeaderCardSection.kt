/*
 * Emits SelectionHandleIcon, shown according to whether offsetProvider yields a specified offset.
 * With a specified size, the icon sits at the top of a Row at least that big, at the right edge
 * when showTealHeader is set and at the left otherwise.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.DpSize

internal class CosmaTealHeaderCardSection(
    private val size: DpSize,
    private val showTealHeader: Boolean,
    private val modifier: Modifier,
    private val offsetProvider: OffsetProvider,
) {
    @Composable
    operator fun invoke() {
        // Example: DpSize(48.dp, 40.dp) gives a Row at least 48 by 40 dp; the icon then gets a
        // plain Modifier because the caller's modifier is already on the Row.
        if (size != DpSize.Unspecified) {
            Row(
                modifier = modifier.requiredSizeIn(minWidth = size.width, minHeight = size.height),
                horizontalArrangement = if (showTealHeader) Arrangement.Absolute.Right else Arrangement.Absolute.Left,
                verticalAlignment = Alignment.Top,
            ) {
                // Keyed on offsetProvider, so the lambda is rebuilt only when the provider
                // changes; the offset is read again each time the lambda runs.
                val iconVisible = remember(offsetProvider) { { offsetProvider.provide().isSpecified } }
                SelectionHandleIcon(Modifier, iconVisible, showTealHeader)
            }
        } else {
            val iconVisible = remember(offsetProvider) { { offsetProvider.provide().isSpecified } }
            // Without a size there is no wrapping Row, so the caller's modifier goes straight to
            // the icon.
            SelectionHandleIcon(modifier, iconVisible, showTealHeader)
        }
    }
}
