/*
 * Draws a histogram as a row of evenly spaced vertical bars, one per aggregation item, scaled
 * against the largest count. Bars whose lower edge falls within the selected from/to values use
 * the active colour, and the rest use the inactive one. Each setter invalidates the view so onDraw
 * repaints with the new data or bounds.
 */
package at.is24.mobile.searchform.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import at.is24.android.R
import at.is24.mobile.search.aggregation.RangeAggregations
import kotlin.math.roundToInt

internal class ChartView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paintActive: Paint = Paint().apply { color = ContextCompat.getColor(context, R.color.brand_teal_dark) }
    private val paintInactive: Paint = Paint().apply { color = ContextCompat.getColor(context, R.color.brand_brown_gray) }
    /**
     * Stays null until data with at least two items arrives, and until then onDraw draws nothing.
     */
    private var histogram: RangeAggregations? = null
    /**
     * Starts at 0, and since setValueFrom ignores null, the setters never set it back to null.
     */
    private var valueFrom: Double? = 0.0
    private var valueTo: Double? = null

    fun setData(aggregations: RangeAggregations) {
        // Data with one item or none is ignored, and the previous histogram stays.
        if (aggregations.items.size > 1) {
            this.histogram = aggregations
            invalidate()
        }
    }

    fun setValueFrom(value: Double?) {
        if (value != null) {
            valueFrom = value
            invalidate()
        }
    }

    fun setValueTo(value: Double?) {
        valueTo = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var left = paddingLeft.toFloat()
        val right = width.toFloat() - paddingRight
        var top = paddingTop.toFloat()
        val bottom = height.toFloat() - paddingBottom

        val viewWidth = right - left
        val barHeight = bottom - top

        histogram?.let { histogram ->
            val entryCount = histogram.items.size
            // Each bar gets an equal slot of the padded width and fills half of it, e.g. 300 px
            // over 50 items gives 6 px slots and 3 px bars.
            val step = viewWidth / entryCount
            val lineWidth = (step / 2).roundToInt()
            histogram.items.forEach { entry ->
                val percent = entry.count.toFloat() / histogram.maxCount
                top = bottom - barHeight * percent
                val from = entry.from
                // Only an item's lower edge is compared, so an item whose lower edge lies below
                // valueFrom is inactive even if the rest of it overlaps the selection.
                val isActive = (valueFrom == null || valueFrom!! <= from) &&
                    (valueTo == null || valueTo!! >= from)
                canvas.drawRect(
                    left,
                    top,
                    left + lineWidth,
                    bottom,
                    if (isActive) paintActive else paintInactive,
                )
                left += step
            }
        }
    }
}
