/*
 * Shows a label as plain text, bold when highlighted and normal weight otherwise.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
public fun CosmaBadge(
    modifier: Modifier = Modifier,
    label: String,
    isHighlighted: Boolean = false,
) {
    // Only the font weight varies; size, color and the rest come from the ambient text style.
    Text(
        text = label,
        modifier = modifier,
        fontWeight = if (isHighlighted) FontWeight.Bold else FontWeight.Normal,
    )
}
