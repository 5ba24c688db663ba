/*
 * Draws the small 16dp icons for a location search result row. One composable picks an arrow or a
 * location pin depending on whether single selection is shown. The other draws a magnifier only in
 * single-selection mode.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors

import androidx.compose.ui.res.painterResource

@Composable
internal fun SearchResultLocationItemIcons(
    showSingleSelectionIndicator: Boolean,
) {
    val drawableResource: Int
    val tint : Color
    // Each branch assigns both vals exactly once, which lets them be declared without initial
    // values.
    if (showSingleSelectionIndicator) {
        drawableResource = R.drawable.brand_ic_arrow_right
        tint = CosmaColors.Charcoal
    } else {
        drawableResource = R.drawable.brand_ic_location
        tint = CosmaColors.BrownGray
    }
    Icon(
        painterResource(drawableResource),
        contentDescription = "locationIcon",
        modifier = Modifier.size(16.dp),
        tint = tint
    )
}

@Composable
internal fun SearchResultMagnifierIcon(
    showSingleSelectionIndicator: Boolean,
) {
    // When the flag is false, nothing is emitted, so the row shows no magnifier.
    if (showSingleSelectionIndicator) {
        Icon(
            painterResource(R.drawable.brand_ic_magnifier_24),
            contentDescription = "locationIcon",
            modifier = Modifier.size(16.dp),
            tint = CosmaColors.BrownGray,
        )
    }
}
