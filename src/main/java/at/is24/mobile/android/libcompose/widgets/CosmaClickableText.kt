/*
 * Renders a clickable text link with an optional icon in front of it. The style enum picks a copy
 * of the standard font with an underline, a bold underline or the blue azul colour. That one text
 * style sets the text and also the icon tint, so the icon and the text share a colour. The click
 * handler sits on the surrounding row, so the icon, the spacer and the text form one touch target.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/** Text link with an optional leading icon; [style] picks underline, bold underline or blue. */
@Composable
fun CosmaClickableText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    icon: Painter? = null,
    iconSize: Dp = 20.dp,
    maxTextLines: Int = 1,
    textSize: TextUnit = TextUnit.Unspecified,
    style: CosmaClickableTextStyle = CosmaClickableTextStyle.UNDERLINE,
) {
    // The when is an expression over the enum, so it must be exhaustive, and a new
    // CosmaClickableTextStyle value forces a new branch here.
    val textStyle = when (style) {
        CosmaClickableTextStyle.UNDERLINE -> CosmaFonts.STANDARD.copy(textDecoration = TextDecoration.Underline)
        CosmaClickableTextStyle.UNDERLINE_BOLD ->
            CosmaFonts.STANDARD.copy(textDecoration = TextDecoration.Underline, fontWeight = FontWeight.Bold)
        CosmaClickableTextStyle.BLUE -> CosmaFonts.STANDARD.copy(color = CosmaColors.BlueAzul)
    }
    // The caller's modifier comes first and clickable is chained after it, so padding or a size in
    // that modifier still lies inside the clickable area.
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            // If the chosen style has no colour set, takeOrElse tints the icon charcoal. The BLUE
            // branch sets blue azul, so its icon is blue like its text.
            Icon(painter = icon, contentDescription = contentDescription, modifier = Modifier.size(iconSize), tint = textStyle.color.takeOrElse { CosmaColors.Charcoal })
            // The 4 dp spacer is emitted only together with the icon, so a link without an icon
            // starts flush with its text.
            Spacer(Modifier.width(4.dp))
        }
        // An unspecified textSize keeps the font's own size. Any other size, for example 14.sp,
        // replaces only fontSize in the chosen style and keeps its decoration, weight and colour.
        // Text longer than maxTextLines ends in an ellipsis.
        Text(
            text = text,
            style = if (textSize != TextUnit.Unspecified) textStyle.copy(fontSize = textSize) else textStyle,
            maxLines = maxTextLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
