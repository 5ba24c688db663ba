/*
 * App bar whose outline, which shapes its shadow, starts below a top margin instead of at the
 * view's top edge.
 */
package at.is24.mobile.resultlist.ui.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import at.is24.android.R

import com.google.android.material.appbar.AppBarLayout

internal class AdjustSearchLayout(context: Context, attributeSet: AttributeSet?) : AppBarLayout(context, attributeSet) {

    init {
        outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, result: Outline) {
                    val offsetTop = resources.getDimensionPixelOffset(R.dimen.resultlist_adjust_search_button_margin_top)
                    // The rectangle spans the full width from offsetTop to the bottom: with a 16
                    // px offset and a 100 px height it covers rows 16 to 100.
                    result.setRect(0, offsetTop, view.width, view.height)
                }
            }
    }
}
