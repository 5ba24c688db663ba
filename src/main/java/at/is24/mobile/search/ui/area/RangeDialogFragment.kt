/*
 * Base for bottom-sheet dialogs that edit a numeric range through two linked inputs, a pair of
 * text fields and a chart slider, and send the chosen range to the search form on submit. On
 * resume it sets up the views from the subclass's mode, loads the last range, subscribes the
 * slider chart to aggregation results and connects both inputs to updateCurrentRange. Pausing
 * clears the price, area and plot range observers. onSubmit applies pending text, reports which
 * inputs were used, then dispatches the range.
 */
package at.is24.mobile.search.ui.area

import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.search.SearchFormViewModel
import at.is24.mobile.search.aggregation.AggregationResultProvider
import at.is24.mobile.search.databinding.SearchFormRangeLayoutBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.AggregationResult
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.logic.modes.DialogMode
import at.is24.mobile.search.ui.BaseBottomFragment
import at.is24.mobile.search.ui.ranges.RangeNormalizer

import com.google.android.gms.internal.ads.zzfof
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class RangeDialogFragment(@LayoutRes layoutId: Int) : BaseBottomFragment(layoutId) {
    abstract val mode: DialogMode
    abstract val rangeBinding: SearchFormRangeLayoutBinding
    abstract var currentRange: Range
    /**
     * Replaced on every refreshViews call, so it is only ready after onResume has started.
     */
    abstract var normalizer: RangeNormalizer

    lateinit var sectionType: SectionType.RangeSection
    internal lateinit var aggregationResultProvider: AggregationResultProvider
    lateinit var dispatcher: SearchFormDispatcher
    lateinit var dialogInteractionReporter: zzfof

    /**
     * The subclass picks which aggregation LiveData feeds the slider chart.
     */
    abstract fun aggregationResultsRangeProvider(provider: AggregationResultProvider): LiveData<AggregationResult>
    /**
     * Supplies the range shown in both inputs each time the dialog resumes.
     */
    abstract fun preloadLastRangeValue(): Range

    // The chart is shown only when exactly one of buy or rent is part of the query
    val sliderChartAggregationObserver = { rangeAggregationResult: AggregationResult ->
        val searchFormViewModel = aggregationResultProvider as SearchFormViewModel
        rangeBinding.chartSlider.refreshAggregations(
            rangeAggregationResult,
            (mode.showSliderChart && (searchFormViewModel.searchQuery.value.hasBuy() || searchFormViewModel.searchQuery.value.hasRent()) && !(searchFormViewModel.searchQuery.value.hasBuy() && searchFormViewModel.searchQuery.value.hasRent()))
        )
    }

    /**
     * The sheet height follows its content rather than a fixed peek height.
     */
    final override fun configureBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.isFitToContents = true
    }

    /**
     * All three range LiveData lose their observers for the view lifecycle, whichever one this
     * subclass observed, so the chart gets no updates while paused; onResume registers again.
     */
    final override fun onPause() {
        super.onPause()

        (aggregationResultProvider as SearchFormViewModel).priceRanges.removeObservers(viewLifecycleOwner)
        (aggregationResultProvider as SearchFormViewModel).areaRanges.removeObservers(viewLifecycleOwner)
        (aggregationResultProvider as SearchFormViewModel).plotRanges.removeObservers(viewLifecycleOwner)
    }

    final override fun onResume() {
        super.onResume()

        // refreshViews must run before updateCurrentRange because it builds the normalizer that
        // updateCurrentRange reads.
        refreshViews(mode)

        with(rangeBinding.chartSlider) {
            sectionType = this@RangeDialogFragment.sectionType
        }

        updateCurrentRange(preloadLastRangeValue())

        with(aggregationResultsRangeProvider(aggregationResultProvider)) {
            removeObserver(sliderChartAggregationObserver)
            observe(viewLifecycleOwner, sliderChartAggregationObserver)
        }

        rangeBinding.edits.listener = { range: Range ->
            updateCurrentRange(range, viaEditText = true)
        }

        rangeBinding.chartSlider.listener = { range: Range ->
            updateCurrentRange(range, viaSlider = true)
        }
    }

    open fun refreshViews(mode: DialogMode) {
        // Built from the mode's maximum and bar count; updateCurrentRange uses it to convert a
        // value range into the slider's range.
        normalizer = RangeNormalizer(mode.maxValue, mode.bars)

        rangeBinding.edits.setUnit(R.string.unit_area)
        rangeBinding.edits.setMaximum(mode.maxValue.toDouble())
        headerBinding.rootView.setTitle(mode.title)
    }

    /**
     * The flags name the input that produced the range so it is not written back. A slider drag
     * updates only the text fields, while a preload with both flags false updates both inputs.
     */
    protected fun updateCurrentRange(range: Range, viaEditText: Boolean = false, viaSlider: Boolean = false) {
        Logger.d("updateCurrentRange: $range viaEditText $viaEditText viaSlider $viaSlider")
        val chartRange = normalizer.normalize(range)

        if (!viaEditText) rangeBinding.edits.setCurrentRange(range)
        if (!viaSlider) rangeBinding.chartSlider.setCurrentRange(chartRange)

        currentRange = range
        val reporter = dialogInteractionReporter
        // onSubmit reads these flags to track one event per input that was used.
        if (viaEditText) reporter.zzd = true
        if (viaSlider) reporter.zze = true
    }

    override fun onSubmit() {
        val edits = rangeBinding.edits
        // Typed values are applied first only when a field listener reports pending edits.
        if (edits.fromEditTextChangeListener.isDirty || edits.toEditTextChangeListener.isDirty) rangeBinding.edits.handleTextChanges()

        val reporter = dialogInteractionReporter
        // zza is cast to ReportingService; zzb is tracked for text-field use and zzc for slider
        // use.
        if (reporter.zzd) (reporter.zza as ReportingService).trackEvent(reporter.zzb as FirebaseReportingEvent)
        if (reporter.zze) (reporter.zza as ReportingService).trackEvent(reporter.zzc as FirebaseReportingEvent)

        rangeBinding.edits.handleTextChanges()
        // currentRange holds the latest value from either input and goes through nullifyAbsolutes
        // before it is sent with the section's search criteria.
        val changedCurrentRange = normalizer.nullifyAbsolutes(currentRange)
        dispatcher(SearchFormChangedEvent.RangeChanged(sectionType.searchAttribute.criteria, changedCurrentRange))
    }
}
