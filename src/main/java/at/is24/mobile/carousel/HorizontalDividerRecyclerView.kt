/*
 * A RecyclerView that reads a divider width from its layout attributes and, when that width is
 * nonzero, adds a horizontal SpaceItemDecoration of that width.
 */
package at.is24.mobile.carousel

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import at.is24.mobile.base.expose.R
import at.is24.mobile.controls.recyclerview.SpaceItemDecoration

class HorizontalDividerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HorizontalDividerRecyclerView, 0, 0).apply {
            // Index 0 is the divider width attribute
            if (hasValue(0)) {
                val dividerWidth = getDimensionPixelSize(0, 0)
                // A missing attribute or a width of zero adds no decoration.
                if (dividerWidth != 0) {
                    addItemDecoration(SpaceItemDecoration(dividerWidth, orientation = HORIZONTAL))
                }
            }
            // Recycled only after all reads, because a TypedArray must not be read once it has
            // been recycled.
            recycle()
        }
    }
}
