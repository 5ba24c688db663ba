/*
 * Wraps content in a Material card with a 1dp border in the given color, light gray and flat by
 * default. The card can add a teal strip across its top.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.is24.mobile.android.libcompose.theme.CosmaColors

@Composable
fun CosmaCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    color: Color = CosmaColors.LightGray,
    showTealHeader: Boolean = false,
    content: @Composable () -> Unit
) {
    // The color parameter is used only for the border, not for the card's background.
    Card(
        modifier = modifier,
        border = BorderStroke(1.dp, color),
        elevation = elevation
    ) {
        // With the header, content goes in a Column under an 8dp full-width CaribbeanGreen strip,
        // so the strip always comes first.
        if (showTealHeader) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(CosmaColors.CaribbeanGreen)
                )

                content()
            }
        } else {
            // Without the header, content goes straight into the card, so its own layout decides
            // how children stack.
            content()
        }
    }
}
