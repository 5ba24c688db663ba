/*
 * Wraps a call to CosmaBrushedImageText in a function object that holds the modifier, the
 * smallSized flag and the row content, so it can be passed wherever a @Composable () -> Unit is
 * expected.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CosmaBrushedImageTextContent(
    private val modifier: Modifier,
    private val smallSized: Boolean,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CosmaBrushedImageText(modifier = modifier, smallSized = smallSized, content = content)
    }
}
