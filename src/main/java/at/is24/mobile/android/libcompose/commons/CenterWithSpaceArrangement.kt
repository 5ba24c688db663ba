/*
 * Lays out items one after another with a fixed gap, then centers the whole group in the leftover
 * space. spacedByCentered builds a SpacedAligned, whose arrange places items in reading order,
 * keeps them inside the container, and shifts every position by half the unused room.
 */
package at.is24.mobile.android.libcompose.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

public object CenterWithSpaceArrangement {

    // Offset that centers the items in the remaining space.
    private val spacedByCentered: (Int, LayoutDirection) -> Int = { size, _ ->
        Math.round(size.toFloat() / 2)
    }

    public class SpacedAligned(space: Dp) : Arrangement.HorizontalOrVertical {
        private val space: Dp = space

        public override val spacing: Dp = space

        private val alignment: (Int, LayoutDirection) -> Int = spacedByCentered

        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            layoutDirection: LayoutDirection,
            outPositions: IntArray
        ) {
            // With no items there are no positions to write, so the centering shift is skipped
            // too.
            if (sizes.isEmpty()) return

            val spaceBetweenItemsPx = space.roundToPx()
            var currentPosition = 0
            var lastSpace = 0

            // In RTL the items are placed starting from the last one.
            val order = when (layoutDirection) {
                LayoutDirection.Rtl -> sizes.indices.reversed()
                else -> sizes.indices
            }
            for (index in order) {
                val size = sizes[index]
                // An item that would run past totalSize is pulled back to end at the edge,
                // possibly overlapping its neighbour.
                outPositions[index] = Math.min(currentPosition, totalSize - size)
                // The gap after an item shrinks to the room left, so the trailing gap never passes
                // the end.
                lastSpace = Math.min(spaceBetweenItemsPx, totalSize - outPositions[index] - size)
                currentPosition = outPositions[index] + size + lastSpace
            }
            // Dropping the trailing gap gives the group's real extent. Example: totalSize 100,
            // sizes 20 and 20, gap 10px give positions 0 and 30 and extent 50, so both shift by
            // round(50/2)=25, to 25 and 55.
            val totalSizePassedToUsed = currentPosition - lastSpace
            if (totalSizePassedToUsed < totalSize) {
                val availableSpace = totalSize - totalSizePassedToUsed
                val translateForAlignment = alignment(availableSpace, layoutDirection)
                outPositions.forEachIndexed { index, _ ->
                    outPositions[index] += translateForAlignment
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpacedAligned) return false
            if (space != other.space) return false
            // Every instance shares the same alignment lambda, so two arrangements are equal
            // exactly when their space matches.
            if (alignment != other.alignment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = space.hashCode()
            // items are mirrored in RTL
            result = 31 * result + true.hashCode()
            result = 31 * result + alignment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Arrangement#spacedAligned(" + space + ", " + alignment + ")"
        }

        /**
         * Calls without a layout direction use left-to-right order.
         */
        override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
            arrange(totalSize, sizes, LayoutDirection.Ltr, outPositions)
        }
    }

    public fun spacedByCentered(space: Dp): Arrangement.HorizontalOrVertical = SpacedAligned(space)
}
