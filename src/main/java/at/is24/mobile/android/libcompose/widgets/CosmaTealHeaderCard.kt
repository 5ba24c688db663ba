/*
 * Draws a rounded Material 3 card whose content sits in a column, below an optional 4 dp teal
 * strip.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors

/** Card in [color]; with [showTealHeader] a teal strip runs along its top edge. */
@Composable
fun CosmaTealHeaderCard(
    modifier: Modifier = Modifier,
    color: Color = CosmaColors.White,
    showTealHeader: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The 8 dp rounded shape clips the card's content, so the teal strip follows the rounded top
    // corners.
    Card(
        modifier = modifier,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
    ) {
        Column {
            if (showTealHeader) {
                // The strip is part of the column, so it pushes the content down by 4 dp instead
                // of covering it.
                Box(Modifier.fillMaxWidth().height(4.dp).background(CosmaColors.Teal))
            }
            content()
        }
    }
}
