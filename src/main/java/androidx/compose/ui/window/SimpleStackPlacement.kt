/*
 * Places one measured child at its parent's origin, with `classId` choosing how. Ids 0 and 5 use
 * `placeRelative`, id 3 mirrors by hand for right-to-left parents, and every other id uses
 * `place`, which does not mirror.
 */
package androidx.compose.ui.window

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class `AndroidPopup_androidKt$SimpleStack$1$2`(
    @JvmField val placeable: Placeable,
    @JvmField val classId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (classId) {
            // In right-to-left layouts `placeRelative` mirrors x, so an x of 0 puts the child
            // against the parent's end edge.
            0 -> (p1 as PlacementScope).placeRelative(placeable, 0, 0)
            1 -> (p1 as PlacementScope).place(placeable, 0, 0)
            2 -> (p1 as PlacementScope).place(placeable, 0, 0)
            3 -> {
                val scope = p1 as PlacementScope
                val parentDirection = scope.parentLayoutDirection
                val ltr = LayoutDirection.Ltr
                if (parentDirection != ltr) {
                    val width = scope.parentWidth
                    // A parent width of zero skips mirroring and falls through to placement at the
                    // origin.
                    if (width != 0) {
                        // Mirror the x position within the parent for right-to-left layouts.
                        val position = width - placeable.width
                        scope.handleMotionFrameOfReferencePlacement(placeable)
                        // With a parent width of 300 and a child width of 100, the child starts at
                        // x 200.
                        val mirrored = IntOffset(position, 0)
                        val apparentToRealOffset = placeable.apparentToRealOffset
                        val offset = mirrored.plus(apparentToRealOffset)
                        // On both paths the placeable's `apparentToRealOffset` is added to the
                        // chosen position before `placeAt`, which is called with zIndex 0 and no
                        // layer.
                        placeable.placeAt(offset, 0.0f, null)
                        return
                    }
                }
                scope.handleMotionFrameOfReferencePlacement(placeable)
                val target = placeable
                val offset = IntOffset(0, 0)
                val apparentToRealOffset = placeable.apparentToRealOffset
                val offset2 = offset.plus(apparentToRealOffset)
                target.placeAt(offset2, 0.0f, null)
            }
            4 -> (p1 as PlacementScope).place(placeable, 0, 0)
            5 -> (p1 as PlacementScope).placeRelative(placeable, 0, 0)
            else -> {
                val placeable1 = placeable
                val scope = p1 as PlacementScope
                scope.place(placeable1, 0, 0)
            }
        }
    }
}
