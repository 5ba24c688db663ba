/*
 * Stores every CosmaClickableText argument and passes them on by name from invoke, so the
 * clickable text can be handed around as a @Composable () -> Unit value.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

internal class CosmaClickableTextRecompose(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
    private val contentDescription: String,
    private val icon: Painter,
    private val iconSize: Dp,
    private val maxTextLines: Int,
    private val textSize: TextUnit,
    private val style: CosmaClickableTextStyle
) : @Composable () -> Unit {
    /**
     * All fields are read-only vals, so text, icon and style are fixed for each instance, and
     * showing different values means building a new CosmaClickableTextRecompose.
     */
    @Composable
    override fun invoke() =
        CosmaClickableText(
            modifier = modifier,
            text = text,
            onClick = onClick,
            contentDescription = contentDescription,
            icon = icon,
            iconSize = iconSize,
            maxTextLines = maxTextLines,
            textSize = textSize,
            style = style
        )
}
