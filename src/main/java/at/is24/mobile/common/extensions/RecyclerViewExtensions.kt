/*
 * Starts a one-off smooth scroll to an adapter position through the layout manager. It uses a
 * LinearSmoothScroller that applies the same snap preference on both axes.
 */
package at.is24.mobile.common.extensions

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smoothly scrolls to [position] and snaps the item by [snapMode], moved further by [offset] pixels.
 */
fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START,
    offset: Int = 0,
) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = snapMode

        override fun getHorizontalSnapPreference(): Int = snapMode

        // Subtracting offset shifts where the item stops. With SNAP_TO_START and an offset of 16,
        // its start ends 16 px before the start edge.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) - offset
    }
    smoothScroller.targetPosition = position
    // Without a layout manager, nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}
