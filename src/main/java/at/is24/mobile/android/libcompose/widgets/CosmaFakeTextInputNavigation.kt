/*
 * Draws a bordered box that looks like an outlined text field: an optional leading icon, then a
 * column with the hint above the current text. It holds no state and sets no click handler of its
 * own. Any behaviour comes from the modifier the caller passes, which is applied before the border
 * and the padding.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/**
 * Looks like a text input but takes no typing: the caller's [modifier] handles the click that
 * navigates to the real selection. Shows [hint] above [inputText].
 */
@Composable
fun CosmaFakeTextInputNavigation(
    inputText: String,
    hint: String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so a clickable in it covers the whole bordered box,
    // padding included. The border comes before the padding, so the 1 dp outline sits at the outer
    // edge and the 16/8 dp padding lies inside it.
    Row(
        modifier = modifier
            .border(BorderStroke(1.dp, CosmaColors.DimGray), RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Without an icon nothing is emitted, so spacedBy adds no 12 dp gap in front of the
        // column.
        leadingIcon?.invoke()
        // The hint is drawn dim gray in the HINT font and the entered text is drawn charcoal, so
        // the box reads like a labelled field.
        Column {
            Text(text = hint, style = CosmaFonts.HINT, color = CosmaColors.DimGray)
            Text(text = inputText, color = CosmaColors.Charcoal)
        }
    }
}
