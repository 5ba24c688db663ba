/*
 * Measures and places a single row of items and adds a badge when some items do not fit. The main
 * content is subcomposed and measured first, then the items are counted against the maximum width.
 * During placement, the code reserves room for the badge, which can push more items out. The badge
 * slot is subcomposed only if something is hidden.
 */
package at.is24.mobile.expose.composables.listingcontent.tagsbadges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.paging.`HintHandler$processHint$1`
import kotlin.collections.emptyMap
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.sequences.SequencesKt___SequencesJvmKt
import okio._Util
import unnamed.DividerKt

class TruncatedRowWithPlusXBadgeMeasure(
    private val itemGap: Float,
    private val mainContent: @Composable () -> Unit
) : Lambda<MeasureResult>(2), Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(measureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val value = constraints.value

        // The gap is converted to pixels once and reused both when counting what fits and when
        // placing.
        val itemGapPx = _Util.roundToInt(measureScope.toPx_0680j_4(itemGap))
        val mainMeasurables = measureScope.subcompose(TruncatedRowComposingSlotsEnum.Main, mainContent)
        val measurables: Iterable<Measurable> = mainMeasurables
        val mainPlaceables = ArrayList<Placeable>(SequencesKt___SequencesJvmKt.collectionSizeOrDefault(measurables, 10))
        for (measurable in measurables) {
            // Each item is measured with constraints that do not come from the incoming ones.
            mainPlaceables.add(measurable.measure_BRTryo0(DividerKt.`Constraints$default`(0, 0, 15)))
        }
        // Items that fit into the row before any room is kept for the plus-x badge
        val fittingPlaceables = ArrayList<Placeable>()
        var totalWidth = 0
        for (placeable in mainPlaceables) {
            // No gap before the first item. Example: with max width 100, gap 8 and three items 40
            // wide, the total goes 40, 88, 136, so the loop stops at the third item.
            totalWidth += (if (totalWidth == 0) 0 else itemGapPx) + placeable.width
            if (totalWidth > Constraints.getMaxWidth_impl(value)) {
                break
            }
            fittingPlaceables.add(placeable)
        }
        val dontFitCount = Ref.IntRef()
        dontFitCount.element = mainMeasurables.size - fittingPlaceables.size

        val maxWidth = Constraints.getMaxWidth_impl(value)
        // Width is always the full max width. Height is the tallest fitting item, clamped to the
        // constraints, or 0 when nothing fits.
        val maxHeight = constraints.constrainHeight(fittingPlaceables.maxOfOrNull { it.height } ?: 0)
        return measureScope.layout(maxWidth, maxHeight, emptyMap()) {
            // Room for the plus-x badge when some items are hidden
            val badgeSpace = if (dontFitCount.element > 0) _Util.toPx(30).toInt() + itemGapPx else 0
            var rowEnd = 0
            for (placeable in fittingPlaceables) {
                val x = (if (rowEnd == 0) 0 else itemGapPx) + rowEnd
                val end = placeable.width + x
                // An item stays only if the badge still fits after it. In the example above, the
                // second item (x 48, end 88) stays only if 88 plus badgeSpace is at most 100.
                // Otherwise it is counted as hidden.
                if (end + badgeSpace <= Constraints.getMaxWidth_impl(value)) {
                    placeable.placeRelative(x, 0)
                    rowEnd = end
                } else {
                    dontFitCount.element++
                }
            }

            if (dontFitCount.element > 0) {
                val dependentSlot = TruncatedRowComposingSlotsEnum.Dependent
                // The IntRef itself is passed, so the badge sees the count that includes items
                // dropped in the loop above.
                val badgeContent = `HintHandler$processHint$1`(dontFitCount, 17)
                val badgeLambda = ComposableLambdaImpl(-1547187989, badgeContent, true)
                val subcomposed = measureScope.subcompose(dependentSlot, badgeLambda)

                val badgePlaceables = ArrayList<Placeable>(SequencesKt___SequencesJvmKt.collectionSizeOrDefault(subcomposed, 10))
                for (measurable in subcomposed) {
                    // The badge is measured with the incoming constraints.
                    badgePlaceables.add(measurable.measure_BRTryo0(value))
                }
                for (placeable in badgePlaceables) {
                    // The badge sits one gap after the last placed item. If no item was placed, it
                    // sits at x equal to one gap.
                    placeable.placeRelative(rowEnd + itemGapPx, 0)
                }
            }
        }
    }

}
