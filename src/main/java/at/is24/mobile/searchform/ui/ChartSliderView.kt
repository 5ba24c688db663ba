/*
 * Combines a bar chart of price aggregations with a two-thumb range slider on the same value
 * scale. A caller sets sectionType, rangeAggregations and the current range. setCurrentRange and
 * refreshBarChartData then push the histogram into the chart and configure the slider, but only
 * when the range's bounds lie on the aggregation's step grid. A user drag is turned into a Range
 * through sectionType and rounded. That range is mirrored onto the chart's highlighted bars and
 * passed to listener.
 */
package at.is24.mobile.searchform.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.round
import at.is24.mobile.log.Logger
import at.is24.mobile.search.databinding.SearchFormChartSliderViewBinding
import at.is24.mobile.search.aggregation.RangeAggregations
import at.is24.mobile.searchform.logic.SectionType.RangeSection
import at.is24.mobile.searchform.logic.createRange
import com.google.android.material.slider.RangeSlider

internal class ChartSliderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Receives each rounded range produced by a user drag; programmatic slider changes are not
     * reported.
     */
    var listener: ((Range) -> Unit)? = null
    var sectionType: RangeSection? = null

    /**
     * Holds the last range given to setCurrentRange, and refreshBarChartData does nothing while it
     * is null.
     */
    private var range: Range? = null
    var rangeAggregations: RangeAggregations? = null
    /**
     * Chart, slider and spacer of the inflated layout.
     */
    val binding = LayoutInflater.from(context)
        .inflate(R.layout.search_form_chart_slider_view, this)
        .let { view ->
            val chart = view.findViewById<ChartView>(R.id.chart)
            val slider = view.findViewById<RangeSlider>(R.id.slider)
            val spacer = view.findViewById<View>(R.id.spacer)

            // The exception names the first missing ID, checked in the order chart, slider,
            // spacer.
            if (chart == null || slider == null || spacer == null) {
                throw NullPointerException("Missing required view with ID: ${resources.getResourceName(if (chart == null) R.id.chart else if (slider == null) R.id.slider else R.id.spacer)}")
            }

            return@let SearchFormChartSliderViewBinding(view, chart, slider, spacer)
        }

    init {
        (binding.slider).let { slider ->
            slider.setLabelFormatter(null)
            // Only user-initiated changes are handled, so setting slider.values in
            // refreshBarChartData does not feed back into listener.
            slider.addOnChangeListener { _, _, fromUser ->
                if (fromUser) {
                    val values = slider.values
                    val sectionType = sectionType

                    // Without sectionType the slider values can't be converted, so the drag is
                    // logged and dropped and the chart and listener stay unchanged.
                    if (sectionType == null) {
                        Logger.e("SectionType not set! (Call #prepareOnce before any other operations)")
                        return@addOnChangeListener
                    }

                    val range = sectionType.createRange(values)
                    val updatedRange = Range(
                        range.from.round(),
                        range.to.round(),
                    )
                    updateChartValues(updatedRange)
                    listener?.invoke(updatedRange)
                }
            }
        }
    }

    fun setCurrentRange(range: Range) {
        this.range = range
        refreshBarChartData()
    }

    private fun updateChartValues(range: Range) {
        // Bounds are rounded to the nearest whole number and a null bound stays null. ChartView
        // ignores a null lower bound, while a null upper bound removes its upper limit.
        val valueFrom = range.from?.let(Math::rint)
        val valueTo = range.to?.let(Math::rint)

        (binding.chart).apply {
            setValueTo(valueTo)
            setValueFrom(valueFrom)
        }
    }

    fun refreshBarChartData() {
        val aggregation = rangeAggregations
        if (aggregation != null && range != null) {
            (binding.chart).setData(aggregation)
            val range = range!!
            val valueFrom = range.from
            val valueTo = range.to

            val step = aggregation.stepSize
            // A bound matches when it is null or sits on a multiple of the step within the counted
            // range. For example, with step 40000 and last counted value 2000000, a lower bound of
            // 120000 passes but 130000 fails. The lower bound must also be non-negative.
            val fromMatches = valueFrom == null || (valueFrom >= 0.0 && valueFrom <= aggregation.lastCountedValue && valueFrom % step == 0.0)
            val maxCounted = aggregation.lastCountedValue
            val toMatches = valueTo == null || (valueTo <= maxCounted && valueTo % step == 0.0)

            if (fromMatches && toMatches) {
                (binding.slider).let { slider ->
                    val valueFrom = range.from?.toFloat() ?: 0.0f
                    // Null bounds put the thumbs at the track ends: 0 for the lower one and the
                    // last counted value for the upper one.
                    val valueTo = range.to?.toFloat() ?: maxCounted
                    slider.values = listOf(valueFrom, valueTo)
                    slider.stepSize = step
                    slider.valueFrom = 0.0f // The slider always starts at 0, not at the range's lower bound
                    slider.valueTo = maxCounted
                    updateChartValues(range = this.range!!)
                }
            } else {
                // On a mismatch neither the chart highlight nor the slider is touched, though
                // setData above has already replaced the chart's histogram.
                Logger.w("checkAggregationMatchesRange failed, values won't be updated")
            }
        }
    }
}
