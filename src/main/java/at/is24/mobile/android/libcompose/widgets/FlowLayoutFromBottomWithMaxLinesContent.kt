/*
 * Keeps the flow layout's modifier, gaps, optional line limit and content, and emits
 * FlowLayoutFromBottomWithMaxLines with them when invoked.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class FlowLayoutFromBottomWithMaxLinesContent(
    private val modifier: Modifier,
    private val horizontalGap: Dp,
    private val verticalGap: Dp,
    private val maxLines: Int?,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // maxLines is passed on unchanged, null included.
        FlowLayoutFromBottomWithMaxLines(
            modifier = modifier,
            horizontalGap = horizontalGap,
            verticalGap = verticalGap,
            maxLines = maxLines,
            content = content,
        )
    }
}
