/*
 * Reacts to layout changes for one of three owners chosen by classId. For a SearchView it sizes
 * and offsets the query field's dropdown to line up with the dropdown anchor. That allows for the
 * dropdown background's padding, the search plate's left padding and, when iconified by default,
 * the icon width plus text padding. For any id above 1 it copies the view's on-screen x position
 * and visible display frame into a TooltipDrawable.
 */
package androidx.appcompat.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.AutoCompleteTextView

import at.is24.android.R

import com.google.android.material.tooltip.TooltipDrawable

// classId selects which owner, and so which behaviour, this listener serves.
class `SearchView$4`(@JvmField val owner: Any, @JvmField val classId: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (classId) {
            0 -> {
                val searchView = owner as SearchView
                val dropDownAnchor = searchView.mDropDownAnchor
                // An anchor 1 pixel wide or less leaves the dropdown as it was.
                if (dropDownAnchor.width > 1) {
                    val resources: Resources = searchView.context.resources
                    val paddingLeft = searchView.mSearchPlate.paddingLeft
                    val rect = Rect()
                    val isLayoutRtl = ViewUtils.isLayoutRtl(searchView)
                    val iconOffset = if (searchView.mIconifiedByDefault) {
                        resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) +
                            resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left)
                    } else {
                        0
                    }
                    val searchSrcTextView: AutoCompleteTextView = searchView.mSearchSrcTextView
                    searchSrcTextView.dropDownBackground.getPadding(rect)
                    // Example, left to right and not iconified: anchor 300, background padding 8
                    // left and 8 right and plate padding 16 give an offset of 16 - 8 = 8 and a
                    // width of 300 + 8 + 8 - 16 = 300.
                    searchSrcTextView.dropDownHorizontalOffset =
                        if (isLayoutRtl) -rect.left else paddingLeft - (rect.left + iconOffset)
                    searchSrcTextView.dropDownWidth =
                        dropDownAnchor.width + rect.left + rect.right + iconOffset - paddingLeft
                }
            }
            // Always fails for this owner.
            1 -> throw NullPointerException()
            else -> {
                val drawable = owner as TooltipDrawable
                val location = IntArray(2)
                v!!.getLocationOnScreen(location)
                drawable.locationOnScreenX = location[0]
                v.getWindowVisibleDisplayFrame(drawable.displayFrame)
            }
        }
    }
}
