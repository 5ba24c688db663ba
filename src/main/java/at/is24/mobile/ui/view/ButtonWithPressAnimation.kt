/*
 * Shrinks the button to 92% of its size while a finger is down and grows it back on release or
 * cancel, each time through an 80 ms accelerating scale animation. The single propertyAnimator is
 * cancelled before any new animation starts and whenever the button stops being visible, where the
 * scale is also reset to 1.
 */
package at.is24.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import com.google.android.material.button.MaterialButton

class ButtonWithPressAnimation(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, 0) {
    private var propertyAnimator: ViewPropertyAnimator? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Disabled buttons skip the animation but still pass every event to MaterialButton, so its
        // own click handling is unchanged.
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> scale(hasFocus = true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scale(hasFocus = false)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            propertyAnimator?.cancel()
            propertyAnimator = null
            // Resetting the scale keeps a button hidden in the middle of a press from showing up
            // shrunk later.
            scaleX = 1f
            scaleY = 1f
        }
    }

    fun scale(hasFocus: Boolean) {
        val scaleTarget = if (hasFocus) 0.92f else 1f
        // This compares the current scale, not the target of a running animation. For example, a
        // release halfway through shrinking, at scale 0.96, still starts the animation back to 1.
        if (scaleX == scaleTarget && scaleY == scaleTarget) return

        propertyAnimator?.cancel()
        propertyAnimator = animate().setDuration(80).setInterpolator(AccelerateInterpolator())
            .apply { scaleX(scaleTarget) }
            .apply { scaleY(scaleTarget) }
            .also { it.start() }
    }
}
