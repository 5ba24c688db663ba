/*
 * Caps a scroll view's height at a size read from its maxHeight attribute.
 */
package at.is24.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import at.is24.mobile.common.R

class MaxHeightScrollView(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs, 0) {
    private var maxHeight = 0

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
            maxHeight = attributes.getDimensionPixelSize(
                R.styleable.MaxHeightScrollView_maxHeight, 200)
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by AT_MOST maxHeight, so the view takes its
        // content's height up to that cap; without the attribute the cap is 200 pixels.
        val setHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, setHeightMeasureSpec)
    }
}
