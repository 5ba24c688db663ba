/*
 * Draws an outlined button whose border and content share one colour, with an optional icon before
 * a bold label. The caller supplies the click handler and may override modifier, enabled state,
 * interaction source and elevation, while shape, border width, padding and text style are fixed
 * here.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/**
 * A custom modifier replaces the default full-width one, so callers who pass their own must add
 * fillMaxWidth to keep that width. A null painter gives a text-only button.
 */
@Composable
fun CosmaGhostIconButton(
    text: String,
    painter: Painter?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(defaultElevation = 0.dp),
    contentDescription: String = "",
) {
    // Read once so that the border stroke and the content colour always match.
    val color = CosmaColors.Charcoal
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, color = color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
        contentPadding = PaddingValues(14.dp),
        content = {
            if (painter != null) {
                // Uses the Material default icon size. contentDescription is applied only here, so
                // it has no effect when painter is null.
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(ButtonDefaults.IconSize),
                )
                // The gap is added only together with the icon, so a text-only button has no
                // leading space.
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            }
            Text(
                text = text,
                style = CosmaFonts.STANDARD_BOLD,
            )
        },
    )
}
