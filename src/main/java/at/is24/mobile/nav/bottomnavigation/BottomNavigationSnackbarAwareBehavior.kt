package at.is24.mobile.nav.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

/**
 * Used to let the bottom navigation bar be displayed underneath the snack bar
 */
open class BottomNavigationSnackbarAwareBehavior<V : View>(
    context: Context?,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<V>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            val snackbarLayout = dependency
            // Only CoordinatorLayout params have anchor fields; other params are left untouched.
            if (snackbarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
                val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val id = child.id
                // this does the trick: it anchors the snackbar to the bottom navigation bar
                // so the snackbar will be rendered above it
                params.anchorId = id
                params.anchorGravity = Gravity.TOP
                params.gravity = Gravity.TOP
                // Reassigning the params makes the snackbar lay out again with the new anchor.
                snackbarLayout.layoutParams = params
            }
        }
        // Always false even after editing the params. The bar never depends on the snackbar; the
        // anchoring is a side effect of this check.
        return false
    }
}
