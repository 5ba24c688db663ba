/*
 * Shared spacing and size values for the composables in this package, so their padding stays
 * consistent.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.ui.unit.dp

import at.is24.mobile.android.libcompose.theme.CosmaPadding

object MCDesign {
    val PADDING = CosmaPadding.DEFAULT_GAP
    val PADDING_HALF = CosmaPadding.HALF_GAP
    val BRAND_BRUSH_HEIGHT = 55.dp

    val SPACER = 12.dp
}
