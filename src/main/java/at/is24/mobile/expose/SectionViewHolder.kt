/*
 * Base RecyclerView holder for expose sections. create() prepares a holder, bind() fills it from a
 * section, and the owner must call onDetached() and release() at the matching list events.
 * scrollToTop smoothly snaps this holder's position to the start of the list, offset by a child
 * view's position, after a short delay. The scroll only happens when the item view is itself a
 * RecyclerView.
 */
package at.is24.mobile.expose

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import at.is24.mobile.common.extensions.smoothSnapToPosition
import at.is24.mobile.util.UiHelper

abstract class SectionViewHolder<T : Section>(
    val containerView: View,
) : RecyclerView.ViewHolder(containerView) {

    /**
     * Lazy, so the context is read from the item view only on first use and then kept.
     */
    val context: Context by lazy { containerView.context }

    /**
     * Binds the given section data.
     */
    open fun bind(section: T) {}

    /**
     * Resets the internal state of the ViewHolder; called from [create].
     */
    abstract fun reset()

    /**
     * MUST be called when view is detached.
     */
    open fun onDetached() {}

    /**
     * MUST be called when view is recycled.
     */
    abstract fun release()

    abstract fun shouldSaveState()

    /**
     * shouldSaveState runs first. Saving from the parent is then turned off, so the parent's save
     * and restore skip this view. reset clears the holder last.
     */
    open fun create(section: Section) {
        shouldSaveState()
        containerView.isSaveFromParentEnabled = false
        reset()
    }

    fun scrollToTop(view: View?) {
        val container = containerView
        // Example: if dpToPx(8) returns 16 and the view sits at y = 100, the offset is 84; a null
        // view gives 0.
        val offset = if (view == null) 0 else view.y.toInt() - UiHelper.dpToPx(8)

        // Runs 50 ms later on the view's message queue, not immediately.
        container.postDelayed({
            scrollToY(containerView, offset)
        }, 50)
    }

    private fun scrollToY(containerView: View, offset: Int) {
        if (containerView is RecyclerView) {
            // NO_POSITION means the holder has no adapter position at that moment, so nothing
            // scrolls.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            containerView.smoothSnapToPosition(position, LinearSmoothScroller.SNAP_TO_START, offset)
        }
    }

    open fun onSaveInstanceState(bundle: Bundle) {}

    open fun onScrollViewHitRectChange(scrollViewHitRect: Rect) {}

    open fun onBackPressed() {
    }
}
