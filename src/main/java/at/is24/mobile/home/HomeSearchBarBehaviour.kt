/*
 * Positions a CardView search bar against an AppBarLayout in a CoordinatorLayout: whenever the bar
 * moves, the card is placed across its bottom edge and lifted by up to half the toolbar height as
 * the bar scrolls away.
 */
package at.is24.mobile.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import at.is24.android.R
import com.google.android.material.appbar.AppBarLayout

class HomeSearchBarBehaviour(
    context: Context,
    @Suppress("UNUSED_PARAMETER") attrs: AttributeSet?
) : CoordinatorLayout.Behavior<CardView>() {

    private val toolbarHeight = context.resources.getDimensionPixelSize(R.dimen.home_search_toolbar_height).toDouble()
    private val searchBarHeight = context.resources.getDimensionPixelSize(R.dimen.home_search_bar_height)

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: CardView,
        dependency: View
    ): Boolean = dependency is AppBarLayout

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: CardView,
        dependency: View
    ): Boolean {
        // move search bar between 'x - toolbarHeight / 2' and 'x'
        val offset = (dependency.y + toolbarHeight) / (toolbarHeight / 2)
        // With toolbarHeight 100 and app bar y at -75, offset is 0.5 and lerpFactor is 0.5, which
        // lifts the card 25 px; y at or above -50 gives no lift, and y at or below -100 gives the
        // full 50.
        val lerpFactor = 1 - offset.coerceAtMost(1.0).coerceAtLeast(0.0)
        child.y = (dependency.y + dependency.height - searchBarHeight / 2 - toolbarHeight / 2 * lerpFactor).toFloat()

        return true
    }
}
