/*
 * Base bottom sheet for editing a numeric range through text fields and a chart slider kept in
 * step, then dispatching it as a search-form change. On resume it rebuilds the normalizer and
 * header from the mode, seeds both inputs from the subclass's preloaded value, observes
 * aggregation data for the chart, and routes both inputs into updateCurrentRange. That method
 * updates currentRange and the other view, and flags the used input on the shared reporter, which
 * onSubmit reads for tracking. sectionType, aggregationResultProvider and
 * dialogInteractionReporter must be assigned before onResume.
 */
package at.is24.mobile.searchform.dialogs

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.search.reporting.InteractionReporter
import at.is24.mobile.search.logic.AggregationResult
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.databinding.SearchFormRangeLayoutBinding
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.logic.SectionType.RangeSection
import at.is24.mobile.searchform.logic.modes.DialogMode
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer
import at.is24.mobile.ui.view.setVisibleOrGone

import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class RangeDialogFragment(@StringRes title: Int) : BaseBottomFragment(title) {
    lateinit var sectionType: RangeSection

    abstract var normalizer: RangeNormalizer
    abstract var currentRange: Range

    internal abstract fun aggregationResultsRangeProvider(viewModel: SearchFormBaseViewModel): LiveData<AggregationResult>
    abstract fun preloadLastRangeValue(): Range

    internal lateinit var aggregationResultProvider: SearchFormBaseViewModel
    abstract val rangeBinding: SearchFormRangeLayoutBinding

    abstract val mode: DialogMode

    lateinit var dialogInteractionReporter: InteractionReporter

    final override fun onResume() {
        super.onResume()
        refreshViews(mode)

        rangeBinding.chartSlider.sectionType = sectionType

        updateCurrentRange(preloadLastRangeValue())

        val liveData = aggregationResultsRangeProvider(aggregationResultProvider)
        // Drops any earlier registration of this observer before adding it again for the current
        // view lifecycle owner, so repeated resumes do not stack registrations.
        liveData.removeObserver(sliderChartAggregationObserver)
        liveData.observe(viewLifecycleOwner, sliderChartAggregationObserver)

        rangeBinding.edits.listener = { range: Range ->
            updateCurrentRange(range, viaEditText = true)
        }

        rangeBinding.chartSlider.listener = { range: Range ->
            updateCurrentRange(range, viaSlider = true)
        }
    }

    final override fun onPause() {
        super.onPause()

        // Clears the view lifecycle owner's observers on all three range sources, whichever one
        // the subclass chose; onResume subscribes again.
        aggregationResultProvider.priceRanges.removeObservers(viewLifecycleOwner)
        aggregationResultProvider.areaRanges.removeObservers(viewLifecycleOwner)
        aggregationResultProvider.plotRanges.removeObservers(viewLifecycleOwner)
    }

    override fun onSubmit() {
        val edits = rangeBinding.edits
        // Applies text still pending in either field before the range is reported.
        if (edits.fromEditTextChangeListener.isDirty || edits.toEditTextChangeListener.isDirty) {
            rangeBinding.edits.handleTextChanges()
        }
        val reporter = dialogInteractionReporter
        // The flags are set only in updateCurrentRange, so each event is tracked at most once per
        // submit and only for an input the user actually moved.
        if (reporter.viaEditTextTriggered) {
            reporter.reporting.trackEvent(reporter.editTextEvent)
        }
        if (reporter.viaSliderTriggered) {
            reporter.reporting.trackEvent(reporter.sliderEvent)
        }
        rangeBinding.edits.handleTextChanges()
        dispatcher?.invoke(SearchFormChangedEvent.RangeChanged(sectionType.searchAttribute.criteria as SearchCriteria, currentRange))
    }

    final override fun configureBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.isFitToContents = true
    }

    /**
     * Runs on every aggregation update. The chart is visible only if the mode allows it and the
     * query has exactly one market type: buy only shows it, buy and rent together hides it.
     */
    private val sliderChartAggregationObserver = Observer<AggregationResult> { result ->

        // should show slider chart only for single market type Search
        var shouldShow = mode.showSliderChart
        if (shouldShow) {
            val query = aggregationResultProvider.currentSearchQuery()
            shouldShow = (query.hasBuy() || query.hasRent()) && !query.hasBuyAndRent()
        }

        with(rangeBinding.chartSlider) {
            // Other result types keep the previous bar data; only visibility changes.
            if (result is AggregationResult.ResultsFound) {
                rangeAggregations = result.rangeAggregations
                refreshBarChartData()
            }

            binding.chart.setVisibleOrGone(shouldShow)
        }
    }

    protected fun updateCurrentRange(
        range: Range,
        viaEditText: Boolean = false,
        viaSlider: Boolean = false,
    ) {
        Logger.facade.d("updateCurrentRange: $range viaEditText $viaEditText viaSlider $viaSlider")

        // The slider gets the normalized range, while the text fields and currentRange keep the
        // raw one.
        val normalizedRange = normalizer.normalize(range)

        // The input that produced the change is not written back, so the view being edited is left
        // alone.
        if (!viaEditText) {
            rangeBinding.edits.setCurrentRange(range)
        }
        if (!viaSlider) {
            rangeBinding.chartSlider.setCurrentRange(normalizedRange)
        }

        currentRange = range

        val reporter = dialogInteractionReporter
        if (viaEditText) {
            reporter.viaEditTextTriggered = true
        }
        if (viaSlider) {
            reporter.viaSliderTriggered = true
        }
    }

    open fun refreshViews(mode: DialogMode) {
        // Rebuilt on each resume from the mode's slider maximum and bar count; onResume calls this
        // before updateCurrentRange, which needs the normalizer.
        normalizer = RangeNormalizer(maxRange = mode.maxSliderValue, maxBuckets = mode.bars)
        rangeBinding.edits.setUnit(R.string.unit_area)
        headerBinding.rootView.setTitle(mode.title)
    }
}
