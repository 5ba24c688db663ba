/*
 * Builds the inner row content of a Cosma button by calling ButtonContent with the stored text,
 * icon and labels, and picks the text style from the button type.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextDecoration
import at.is24.mobile.android.libcompose.theme.CosmaFonts

internal class CosmaButtonTextContent(
    private val type: CosmaButtonType,
    private val text: String,
    private val alternativeText: String?,
    private val contentDescription: String?,
    private val icon: Painter?,
    private val maxTextLines: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) =
        ButtonContent(
            text = text,
            alternativeText = alternativeText,
            contentDescription = contentDescription,
            icon = icon,
            maxTextLines = maxTextLines,
            style =
                if (type == CosmaButtonType.TEXTLINK) {
                    CosmaFonts.STANDARD.copy(textDecoration = TextDecoration.Underline)
                } else {
                    CosmaFonts.STANDARD_BOLD
                }
        )
}
