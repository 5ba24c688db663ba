/*
 * Draws a filled rounded button with an optional leading icon and a large bold label, and can swap
 * that label for a fallback when it does not fit. Without alternativeText the label is shown as
 * is. With it, a remembered flag set from the label's layout result decides which of the two texts
 * is composed.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import at.is24.mobile.android.libcompose.theme.CosmaFonts

/**
 * A custom modifier replaces the default full-width sizing.
 */
@Composable
fun CosmaIconButton(
    text: String,
    painter: Painter?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(defaultElevation = 0.dp),
    contentDescription: String = "",
    alternativeText: String? = null,
) {
    Button(

        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(14.dp),
        content = {
            if (painter != null) {
                // The icon and the spacer after it appear only when painter is non-null, and
                // contentDescription describes only the icon.
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                )
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            }
            if (alternativeText == null) {
                Text(
                    text = text,
                    style = CosmaFonts.LARGE_BOLD,
                )
            } else {
                // Switches to the alternative text once the main text overflows or wraps
                var hasVisualOverflow by remember { mutableStateOf(false) }
                // The flag is remembered without keys and never cleared here. Once set, the button
                // keeps showing alternativeText while it stays in composition, even if text later
                // changes to something that would fit.
                if (!hasVisualOverflow) {
                    // The main label is composed and laid out first. If the layout reports clipped
                    // text or more than one line, the flag flips and the next recomposition shows
                    // the fallback. For example, a label that needs two lines at the button's
                    // width gives lineCount 2.
                    Text(
                        text = text,
                        style = CosmaFonts.LARGE_BOLD,
                        onTextLayout = {
                            if (it.hasVisualOverflow || it.multiParagraph.lineCount > 1) hasVisualOverflow = true
                        },
                    )
                } else {
                    // The fallback is not measured, so it can still wrap or clip if it is also too
                    // long.
                    Text(
                        text = alternativeText,
                        style = CosmaFonts.LARGE_BOLD,
                    )
                }
            }
        },
    )
}
