/*
 * Combines a ChartView histogram and a two-thumb RangeSlider in one inflated layout and keeps them
 * in step with a Range. Aggregations arrive through refreshAggregations and the current range
 * through setCurrentRange. Both are cached, and refreshBarChartData pushes them into the chart and
 * slider only once both are present, so the two calls may come in either order. User drags on the
 * slider go the other way: they become a rounded Range, which is shaded on the chart and reported
 * through listener.
 */
package at.is24.mobile.search.ui.ranges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.round
import at.is24.mobile.log.Logger
import at.is24.mobile.offer.databinding.OfferListingImagesBinding
import at.is24.mobile.search.aggregation.RangeAggregations
import at.is24.mobile.search.logic.AggregationResult
import at.is24.mobile.search.logic.SectionType
import com.adcolony.sdk.o
import com.google.android.material.slider.RangeSlider
import at.is24.mobile.ui.view.setVisibleOrGone
import kotlin.math.round

/**
 * Display bar chart with a double ranged slider (2 controls) below
 */
class ChartSliderView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the chart as image1 and the slider as image2, which is how the rest of the class
     * reaches them.
     */
    private val binding: OfferListingImagesBinding
    /**
     * Last aggregations taken from a ResultsFound result; other result types leave it unchanged.
     */
    private var rangeAggregations: RangeAggregations? = null
    /**
     * Last range passed to setCurrentRange; while it is null, refreshBarChartData does nothing.
     */
    private var range: Range? = null
    /**
     * Must be set before the user first moves the slider, otherwise drags are only logged as
     * errors.
     */
    var sectionType: SectionType.RangeSection? = null
    var listener: ((Range) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_form_chart_slider_view, this)
        // Each lookup throws with the resource name of the missing ID, so a layout without chart,
        // slider or spacer fails at construction.
        val chart = o.findChildViewById(R.id.chart, this) as ChartView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.chart))
        val slider = o.findChildViewById(R.id.slider, this) as RangeSlider?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.slider))
        val spacer = o.findChildViewById(R.id.spacer, this) as View?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.spacer))
        binding = OfferListingImagesBinding(this, chart, slider, spacer, 3)
        slider.apply {
            setLabelFormatter(null)
            addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    val values: List<Float> = slider.values
                    val sectionType = this@ChartSliderView.sectionType
                    if (sectionType != null) {
                        // The same rounded range drives both the chart highlight and listener, so
                        // they never disagree.
                        val range =
                            HtmlCompat.createRange(sectionType, values).let { Range(it.from.round(), it.to.round()) }
                        updateChartValues(range)
                        this@ChartSliderView.listener?.invoke(range)
                    } else {
                        Logger.e("SectionType not set! (Call #prepareOnce before any other operations)")
                    }
                }
            }
        }
    }

    /**
     * Update data with the new values
     */
    fun refreshAggregations(
        aggregationResult: AggregationResult,
        visible: Boolean,
    ) {
        // Other result types neither replace the aggregations nor redraw, but the visibility below
        // is still applied.
        if (aggregationResult is AggregationResult.ResultsFound) {
            rangeAggregations = aggregationResult.rangeAggregations
            refreshBarChartData()
        }
        binding.root.setVisibleOrGone(visible)
    }

    private fun refreshBarChartData() {
        val rangeAggregations = rangeAggregations
        val range = range
        if (rangeAggregations != null && range != null) {
            (binding.image1 as ChartView).setData(rangeAggregations)
            val from = range.from
            val to = range.to
            val stepSize = rangeAggregations.stepSize
            // A null bound passes; a set bound must lie in 0..lastCountedValue on the step grid.
            // With stepSize 50 and lastCountedValue 1000, from 150 passes but from 120 fails
            // because 120 % 50 is 20.
            val fromInvalid = from != null &&
                !(from >= 0 && from <= rangeAggregations.lastCountedValue && from % stepSize == 0.0)
            val lastCountedValue = rangeAggregations.lastCountedValue
            // The upper bound is checked only against lastCountedValue and the step grid.
            val toInvalid = to != null && !(to <= lastCountedValue && to % stepSize == 0.0)

            if (fromInvalid || toInvalid) {
                Logger.w("checkAggregationMatchesRange failed, values won't be updated")
                return
            } else {
                (binding.image2 as RangeSlider).apply {
                    // Open bounds map to the slider ends, so a range of (null, 500) puts the
                    // thumbs at 0 and 500.
                    values = listOf(
                        from?.toFloat() ?: 0f,
                        to?.toFloat() ?: lastCountedValue.toFloat(),
                    )
                    setStepSize(stepSize.toFloat())
                    valueFrom = 0f
                    valueTo = lastCountedValue.toFloat()
                }
                updateChartValues(range)
            }
        }
    }

    fun setCurrentRange(range: Range) {
        this.range = range
        refreshBarChartData()
    }

    private fun updateChartValues(range: Range) {
        (binding.image1 as ChartView).apply {
            // kotlin.math.round goes to the nearest whole number with ties to even, so 12.5
            // becomes 12.0. ChartView ignores a null valueFrom, so the previous lower bound stays
            // shaded.
            valueFrom = range.from?.let { round(it) }
            valueTo = range.to?.let { round(it) }
        }
    }
}
