/*
 * Measures a layout's children stacked on top of one another, each with the same incoming
 * constraints, and sizes the layout to the largest child on each axis. Two shared instances choose
 * the variant through `classId`. `INSTANCE` (0) has shortcuts for zero and one child, while
 * `INSTANCE$1` (1) falls back to the minimum constraints when there are no children. Positioning
 * is handed to separate placement lambda objects that receive the measured placeables.
 */
package androidx.compose.ui.window

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.`RootMeasurePolicy$measure$3`
import androidx.compose.ui.unit.Constraints

class `AndroidPopup_androidKt$SimpleStack$1`(
    @JvmField val classId: Int,
) : MeasurePolicy {

    /**
     * The policy keeps no per-layout state, so these two instances can be shared by every caller.
     */
    companion object {
        @JvmField
        val INSTANCE: `AndroidPopup_androidKt$SimpleStack$1` = `AndroidPopup_androidKt$SimpleStack$1`(0)

        @JvmField
        val `INSTANCE$1`: `AndroidPopup_androidKt$SimpleStack$1` = `AndroidPopup_androidKt$SimpleStack$1`(1)
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        when (classId) {
            0 -> {
                val zeroSize = 0
                if (!measurables.isEmpty()) {
                    val singleChild = 1
                    // With one child, the layout takes exactly that child's size, and the
                    // placement lambda with class id 0 puts it at the origin with `placeRelative`.
                    if (measurables.size == singleChild) {
                        val measurable = measurables[0]
                        val placeable = measurable.measure(constraints)
                        val width = placeable.width
                        val height = placeable.height
                        val map = emptyMap<AlignmentLine, Int>()
                        val layoutSimple = layout(width, height, map, `AndroidPopup_androidKt$SimpleStack$1$2`(placeable, 0))
                        return layoutSimple
                    }
                    // Each child is measured independently, so the size is the per-axis maximum.
                    // For example, children of 100x40 and 60x80 give a 100x80 layout.
                    val list = ArrayList<Placeable>(measurables.size)
                    val count = measurables.size
                    var index = 0
                    var maxWidth = 0
                    var maxHeight = 0
                    while (index < count) {
                        val measurable = measurables[index]
                        val placeable = measurable.measure(constraints)
                        val width = placeable.width
                        val widest = Math.max(maxWidth, width)
                        maxWidth = widest
                        val height = placeable.height
                        val tallest = Math.max(maxHeight, height)
                        maxHeight = tallest
                        list.add(placeable)
                        index++
                    }
                    val layoutSimple = layout(maxWidth, maxHeight, emptyMap(), `RootMeasurePolicy$measure$3`(4, list))
                    return layoutSimple
                }
                // With no children this variant reports 0 by 0 whatever the constraints are.
                return layout(zeroSize, zeroSize, emptyMap(), `AndroidPopup_androidKt$Popup$5$1$1`.`INSTANCE$4`)
            }
            else -> {
                // Variant 1 measures every child the same way but has no single-child shortcut.
                val list = ArrayList<Placeable>(measurables.size)
                val count = measurables.size
                var index = 0
                var maxWidth = 0
                var maxHeight = 0
                while (index < count) {
                    val measurable0 = measurables[index]
                    val placeable = measurable0.measure(constraints)
                    val widest = Math.max(maxWidth, placeable.width)
                    maxWidth = widest
                    val tallest = Math.max(maxHeight, placeable.height)
                    maxHeight = tallest
                    list.add(placeable)
                    index = index + 1
                }
                // An empty list would leave both maxima at 0, so the minimum constraints are used
                // instead; a minimum of 50x20 gives a 50x20 layout.
                if (measurables.isEmpty()) {
                    maxHeight = constraints.minHeight
                    maxWidth = constraints.minWidth
                }
                val placement = `RootMeasurePolicy$measure$3`(3, list)
                val layoutSimple = layout(maxWidth, maxHeight, emptyMap(), placement)
                return layoutSimple
            }
        }
    }
}
