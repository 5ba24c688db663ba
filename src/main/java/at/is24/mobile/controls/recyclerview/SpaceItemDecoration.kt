/*
 * Adds a fixed gap after each RecyclerView item except the last one, on the right in horizontal
 * lists and below in vertical ones.
 */
package at.is24.mobile.controls.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    val pixelSize: Int,
    @RecyclerView.Orientation val orientation: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val currentPosition = parent.getChildAdapterPosition(view)
        // The last adapter position gets no offset, so no gap trails the final item. With 5 items,
        // positions 0 to 3 get the gap and position 4 does not.
        if (currentPosition != parent.adapter!!.itemCount - 1) {
            when (orientation) {
                RecyclerView.HORIZONTAL -> outRect.right = pixelSize
                RecyclerView.VERTICAL -> outRect.bottom = pixelSize
                else -> {
                    throw IllegalStateException("Invalid orientation: $orientation")
                }
            }
        }
    }
}
