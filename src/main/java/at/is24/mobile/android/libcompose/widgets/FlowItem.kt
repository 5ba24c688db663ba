/*
 * Pairs one measured child with the x and y pixel offsets where the flow layout places it.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.ui.layout.Placeable

data class FlowItem(val placeable: Placeable, val xPos: Int, val yPos: Int)
