/*
 * Draws a pill-shaped selectable chip for a value of any type, with its fill, border, text colour
 * and font all chosen from isSelected. The chip stores no selection of its own: a tap hands item
 * to onSelectionChanged, and the caller must pass the new isSelected back in before the chip looks
 * different.
 */
package at.is24.mobile.android.libcompose.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/**
 * The default modifier carries the outer spacing (4 dp top and bottom, 8 dp at the end), so a
 * caller who passes any modifier replaces that spacing rather than adding to it.
 */
@SuppressLint("ModifierParameter")
@Composable
public fun <T> CosmaChip(
    item: T,
    text: String,
    modifier: Modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
    isSelected: Boolean = false,
    onSelectionChanged: (T) -> Unit = {},
) {
    // The selected semantics expose the state to accessibility services, and a corner size of 50
    // percent turns the rounded rectangle into a pill.
    Surface(
        modifier = modifier.semantics { selected = isSelected },
        shape = RoundedCornerShape(50),
        color = if (isSelected) CosmaColors.Teal50 else CosmaColors.White,
        border = BorderStroke(
            1.dp,
            if (isSelected) CosmaColors.CaribbeanGreen else CosmaColors.LightGray,
        ),
        elevation = 0.dp,
    ) {
        // Toggling is attached to the Row, so the clickable area is the text plus its 16 dp
        // padding, and the callback gets item rather than the flipped Boolean.
        Row(
            modifier = Modifier
                .toggleable(
                    value = isSelected,
                    onValueChange = {
                        onSelectionChanged(item)
                    },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                color = if (isSelected) CosmaColors.Charcoal else CosmaColors.Charcoal96,
                style = if (isSelected) CosmaFonts.STANDARD else CosmaFonts.STANDARD_DIMMED,
            )
        }
    }
}
