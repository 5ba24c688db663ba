/*
 * On API 29 and later, reserves two strips as system gesture exclusion areas, one around each
 * horizontal end of the slider, so edge swipes there reach the slider. The strips are rebuilt only
 * when the layout bounds change.
 */
package at.is24.mobile.ui.view

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider

class GestureNavigationEnabledRangeSlider(context: Context, attrs: AttributeSet?) : RangeSlider(context, attrs, 0) {
    private val gestureExclusionRects: ArrayList<Rect> = ArrayList()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gestureExclusionRects.clear()

            with(gestureExclusionRects) {
                // Each strip is three thumb radii wide and spans the full height. For example,
                // thumbRadius 10 and width 300 give x ranges of -10..20 and 280..310.
                val startThumbExclusionRect = -thumbRadius
                add(
                        Rect(
                                startThumbExclusionRect,
                                0,
                                startThumbExclusionRect + (thumbRadius * 3),
                                height
                        )
                )

                val endThumbExclusionRect = width + thumbRadius
                add(
                        Rect(
                                endThumbExclusionRect - (thumbRadius * 3),
                                0,
                                endThumbExclusionRect,
                                height
                        )
                )

                systemGestureExclusionRects = gestureExclusionRects
            }
        }
    }
}
