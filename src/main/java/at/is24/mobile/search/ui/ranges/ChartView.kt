/*
 * Draws a histogram of RangeAggregations entries as evenly spaced vertical bars inside the
 * padding, each scaled against maxCount. A bar whose start value lies within valueFrom..valueTo
 * uses the active paint, and every other bar uses the inactive one. Setting either bound or new
 * data invalidates the view, so onDraw repaints with the new state.
 */
package at.is24.mobile.search.ui.ranges

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import at.is24.android.R
import at.is24.mobile.search.aggregation.RangeAggregations
import at.is24.mobile.search.aggregation.RangeAggregations.Entry
import kotlin.math.roundToInt

/**
 * Shows a bar chart representation with active and inactive bars
 */
class ChartView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paintActive = Paint().apply {
        color = ContextCompat.getColor(context, R.color.brand_teal_dark)
    }
    private val paintInactive = Paint().apply {
        color = ContextCompat.getColor(context, R.color.brand_brown_gray)
    }
    private var histogram: RangeAggregations? = null
    /**
     * Null means no upper bound, so no bar is dimmed for lying above it.
     */
    var valueTo: Double? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Starts at 0.0 and ignores null, so the lower bound can be moved but never cleared.
     */
    var valueFrom: Double? = 0.0
        set(value) {
            value?.let {
                field = value
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val left = paddingLeft.toFloat()
        val right = width.toFloat() - paddingRight
        val top = paddingTop.toFloat()
        val bottom = height.toFloat() - paddingBottom
        val chartWidth = right - left
        val chartHeight = bottom - top

        histogram?.let { histogram ->
            val barWidthInPixels: Float = chartWidth / histogram.items.size
            // Each bar fills half its slot, rounded to whole pixels: a width of 300 with 10 items
            // gives 30 px slots and 15 px bars.
            val gapWidth: Int = (barWidthInPixels / 2).roundToInt()
            var startPixels = left

            // draw bars
            for (item: Entry in histogram.items) {
                // start of bar
                val fractionOfStart: Float = 1 - item.count.toFloat() / histogram.maxCount
                // Bars rise from the bottom: with chartHeight 200, count 25 and maxCount 100, the
                // bar top sits 150 px below top, leaving a 50 px bar.
                val absBarHeight = chartHeight * fractionOfStart
                val y0 = top + absBarHeight

                // select correct paint as active or inactive bars
                val paintBar = when {
                    // Only the bar's from value is compared: with valueFrom 100, a bar starting at
                    // 50 is dimmed and one starting at 100 is active.
                    valueFrom != null && valueFrom!! > item.from -> paintInactive
                    valueTo != null && valueTo!! < item.from -> paintInactive
                    else -> paintActive
                }
                // draw vertical bar
                canvas.drawRect(startPixels, y0, startPixels + gapWidth, bottom, paintBar)
                startPixels += barWidthInPixels
            }
        }
    }

    fun setData(aggregations: RangeAggregations) {
        // Show only when there are at least two samples
        if (aggregations.items.size > 1) {
            // Smaller data sets are ignored and the previous histogram stays drawn.
            histogram = aggregations
            invalidate()
        }
    }
}
