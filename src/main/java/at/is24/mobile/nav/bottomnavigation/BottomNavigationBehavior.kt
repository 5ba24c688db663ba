/*
 * Keeps the bottom navigation still during nested scrolling: it takes part only in purely vertical
 * nested scrolls, ignores their scroll distances and reports every fling as consumed. Snackbar
 * anchoring comes from the base class, built here with null context and attributes.
 */
package at.is24.mobile.nav.bottomnavigation

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Keeps the bottom navigation in place: flings are consumed and only vertical nested scrolls are accepted.
 */
class BottomNavigationBehavior<V : View> protected constructor() : BottomNavigationSnackbarAwareBehavior<V>(null, null) {
    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Returning true reports the fling to CoordinatorLayout as consumed, whatever its
        // velocity.
        return true
    }

    /**
     * Left empty, so scrolled distances never move or hide the child.
     */
    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
    }

    /**
     * The consumed array is left untouched, so the scrolling view keeps its full dx and dy.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // An equality test, not a bit test: a request whose axes are both vertical and horizontal
        // is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    companion object {
        private val DECELERATE_IN = AccelerateDecelerateInterpolator()
    }
}
