/*
 * Draws a full-width light gray horizontal rule whose thickness and vertical spacing callers can
 * set.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors

@Composable
public fun CosmaDivider(height: Dp = 1.dp, padding: Dp = 16.dp) {
    // Padding comes first in the chain, so the defaults take 1 dp plus 16 dp above and below, 33
    // dp in total.
    Divider(
        modifier = Modifier
            .padding(vertical = padding)
            .height(height)
            .fillMaxWidth()
            .background(CosmaColors.LightGray),
    )
}
