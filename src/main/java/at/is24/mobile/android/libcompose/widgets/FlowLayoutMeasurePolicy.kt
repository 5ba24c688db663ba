/*
 * Measures each child at its own width, then asks calculate for positions within the parent's
 * maximum width and maxLines. A null result counts as not fitting, and trailing children are then
 * dropped until a result comes back. Only positioned children are placed.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class FlowLayoutMeasurePolicy(
    private val horizontalGap: Dp,
    private val verticalGap: Dp,
    private val maxLines: Int?,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // minWidth is reset to 0 so each child keeps its natural width instead of being stretched
        // to the parent's minimum; the other bounds stay.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = 0))
        }

        // Gaps are truncated to whole pixels: 4.5px becomes 4.
        val horizontalGapPx = horizontalGap.toPx().toInt()
        val verticalGapPx = verticalGap.toPx().toInt()

        val totalHeight: Int
        val flowItems: List<FlowItem>

        val initialFlow = calculate(placeables, horizontalGapPx, verticalGapPx, constraints.maxWidth, maxLines)

        if (initialFlow != null) {
            totalHeight = initialFlow.totalHeight
            flowItems = initialFlow.positions
        } else {
            // Drop trailing items one by one until the rest fits into maxLines.
            var dropCount = 1
            var flowResult: CalculationResult?

            do {
                // dropCount grows each pass: with 10 children the tries use 9, then 8, and so on.
                // Dropped children stay measured but are never placed.
                val positions = placeables.dropLast(dropCount)
                flowResult = calculate(positions, horizontalGapPx, verticalGapPx, constraints.maxWidth, maxLines)
                dropCount++
            } while (flowResult == null)

            totalHeight = flowResult.totalHeight
            flowItems = flowResult.positions
        }

        // The width is always the maximum allowed width, whatever the children use; placeRelative
        // mirrors x in right-to-left layouts.
        return layout(constraints.maxWidth, totalHeight) {
            flowItems.forEach { item ->
                item.placeable.placeRelative(item.xPos, item.yPos)
            }
        }
    }
}
