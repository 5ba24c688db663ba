/*
 * Captures every CosmaButton argument in a function object whose invoke passes them on unchanged,
 * so the button can be handed over as a @Composable () -> Unit and drawn again with the same
 * values.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

internal class CosmaButtonRecompose(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val text: String,
    private val icon: Painter,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val elevation: ButtonElevation,
    private val contentDescription: String,
    private val alternativeText: String,
    private val type: CosmaButtonType,
    private val size: CosmaButtonSize,
    private val maxTextLines: Int
) : @Composable () -> Unit {
    /**
     * Arguments are passed by name, one field for each listed CosmaButton parameter; any
     * CosmaButton parameter not listed here takes its default.
     */
    @Composable
    override fun invoke() =
        CosmaButton(
            modifier = modifier,
            onClick = onClick,
            text = text,
            icon = icon,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            contentDescription = contentDescription,
            alternativeText = alternativeText,
            type = type,
            size = size,
            maxTextLines = maxTextLines
        )
}
