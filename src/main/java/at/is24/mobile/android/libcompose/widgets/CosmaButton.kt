/*
 * Builds the design-system buttons on Material 3. CosmaButton maps a type to container and content
 * colours, with a border for some types, and a size to a minimum height. It then draws its label
 * through CosmaButtonTextContent in the button's row. CosmaTextButton and CosmaSecondaryButton are
 * narrower entry points. ButtonContent draws an optional 20 dp icon before a label that is cut
 * with an ellipsis.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/**
 * Design-system button: the type picks the colours, the size the minimum height; an icon, when
 * given, stands before the text.
 */
@Composable
fun CosmaButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    contentDescription: String? = null,
    alternativeText: String? = null,
    type: CosmaButtonType = CosmaButtonType.PRIMARY,
    size: CosmaButtonSize = CosmaButtonSize.MEDIUM,
    maxTextLines: Int = 1,
) {
    // The when has no else, so a new CosmaButtonType does not compile until it is mapped here.
    // GHOST and TEXTLINK share colours and differ only in the border.
    val (container, content) = when (type) {
        CosmaButtonType.PRIMARY -> CosmaColors.Teal to CosmaColors.Charcoal
        CosmaButtonType.SECONDARY -> CosmaColors.Charcoal to CosmaColors.White
        CosmaButtonType.TERTIARY -> CosmaColors.White to CosmaColors.Charcoal
        CosmaButtonType.GHOST, CosmaButtonType.TEXTLINK -> Color.Transparent to CosmaColors.Charcoal
        CosmaButtonType.GHOST_INVERTED -> Color.Transparent to CosmaColors.White
    }
    // Only a minimum: the modifier or taller content can make the button higher.
    val minHeight = when (size) {
        CosmaButtonSize.SMALL -> 32.dp
        CosmaButtonSize.MEDIUM -> 40.dp
        CosmaButtonSize.LARGE -> 48.dp
    }
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = minHeight),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = if (container == Color.Transparent) container else CosmaColors.LightGray,
            disabledContentColor = CosmaColors.BrownGray,
        ),
        elevation = elevation,
        border = if (type == CosmaButtonType.GHOST || type == CosmaButtonType.GHOST_INVERTED || type == CosmaButtonType.TERTIARY) {
            // Only GHOST, GHOST_INVERTED and TERTIARY get a 1 dp outline, in the content colour
            // when enabled; for example, GHOST_INVERTED gets a white one. PRIMARY, SECONDARY and
            // TEXTLINK have no border.
            BorderStroke(1.dp, if (enabled) content else CosmaColors.BrownGray)
        } else {
            null
        },
        interactionSource = interactionSource,
    ) {
        // The label composable is built on every composition and invoked with the button's
        // RowScope as receiver.
        CosmaButtonTextContent(type, text, alternativeText, contentDescription, icon, maxTextLines).invoke(this)
    }
}

/** Text-only button for a single action, in the design-system type. */
@Composable
fun CosmaTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Setting the Text colour here overrides the content colour TextButton provides, both enabled
    // and disabled.
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = text, style = CosmaFonts.STANDARD_BOLD, color = if (enabled) CosmaColors.Charcoal else CosmaColors.BrownGray)
    }
}

/**
 * A shortcut for type SECONDARY, a charcoal container with white text, at medium size and with no
 * icon.
 */
@Composable
fun CosmaSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = CosmaButton(onClick = onClick, text = text, modifier = modifier, enabled = enabled, type = CosmaButtonType.SECONDARY)

/** Icon (if any) and label of a button; a blank text falls back to the alternative text. */
@Composable
internal fun ButtonContent(
    text: String,
    alternativeText: String?,
    contentDescription: String?,
    icon: Painter?,
    maxTextLines: Int,
    style: TextStyle,
) {
    if (icon != null) {
        Icon(painter = icon, contentDescription = contentDescription, modifier = Modifier.size(20.dp))
        // The gap appears only when some label follows; an icon alone gets no spacer.
        if (text.isNotBlank() || !alternativeText.isNullOrBlank()) Spacer(Modifier.width(8.dp))
    }
    Text(
        text = text.ifBlank { alternativeText.orEmpty() },
        style = style,
        maxLines = maxTextLines,
        overflow = TextOverflow.Ellipsis,
        modifier = if (icon == null && contentDescription != null) {
            // The description goes to the icon when there is one and to the text only without an
            // icon, so it is never set twice.
            Modifier.semantics { this.contentDescription = contentDescription }
        } else {
            Modifier
        },
    )
}
