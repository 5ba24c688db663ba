package at.is24.mobile.android.libcompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Flows [content] into rows, the first row at the bottom and each further row above it. With
 * [maxLines], trailing items that would need more rows are left out.
 */
@Composable
fun FlowLayoutFromBottomWithMaxLines(
    modifier: Modifier = Modifier,
    horizontalGap: Dp = 0.dp,
    verticalGap: Dp = 0.dp,
    maxLines: Int? = null,
    content: @Composable () -> Unit,
) {
    val policy = remember(horizontalGap, verticalGap, maxLines) { FlowLayoutMeasurePolicy(horizontalGap, verticalGap, maxLines) }
    Layout(content = content, modifier = modifier, measurePolicy = policy)
}

/** Rows of the given sizes, or null when they need more than [maxLines] rows. */
internal fun calculate(
    placeables: List<Placeable>,
    horizontalGap: Int,
    verticalGap: Int,
    maxWidth: Int,
    maxLines: Int?,
): CalculationResult? {
    val rows = mutableListOf<RowData>()
    var x = 0
    placeables.forEach { placeable ->
        if (rows.isEmpty() || (x > 0 && x + placeable.width > maxWidth)) {
            rows.add(RowData(0, ArrayList<FlowItem>()))
            x = 0
        }
        @Suppress("UNCHECKED_CAST")
        (rows.last().flowItems as ArrayList<FlowItem>).add(FlowItem(placeable, x, 0))
        x += placeable.width + horizontalGap
    }
    if (maxLines != null && rows.size > maxLines) return null

    val rowHeights = rows.map { row -> row.flowItems.maxOf { (it as FlowItem).placeable.height } }
    val totalHeight = rowHeights.sum() + verticalGap * (rows.size - 1).coerceAtLeast(0)
    var bottom = totalHeight
    val positions = rows.flatMapIndexed { index, row ->
        val top = bottom - rowHeights[index]
        bottom = top - verticalGap
        row.flowItems.map { (it as FlowItem).copy(yPos = top + rowHeights[index] - (it.placeable.height)) }
    }
    return CalculationResult(positions, totalHeight)
}
