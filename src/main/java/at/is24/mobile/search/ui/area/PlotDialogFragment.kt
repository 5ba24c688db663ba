/*
 * Works like the area dialog, but is bound to the PLOT_RANGE criterion and the view model's
 * plotRanges data. onAttach pulls the section type, mode, starting range and reporter from the
 * provider, which is cast to SearchFormViewModel. The mode is read from the current search query,
 * and the range falls back to the mode's default. The view binding is inflated in onCreateView,
 * and the lazy header and range bindings read from it afterwards. preloadLastRangeValue repeats
 * the PLOT_RANGE lookup on demand.
 */
package at.is24.mobile.search.ui.area

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.CoroutineLiveData
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.offer.databinding.OfferStepViewBinding
import at.is24.mobile.search.SearchFormViewModel
import at.is24.mobile.search.aggregation.AggregationResultProvider
import at.is24.mobile.search.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.search.databinding.SearchFormRangeLayoutBinding
import at.is24.mobile.search.logic.modes.PlotDialogMode
import at.is24.mobile.search.ui.ranges.RangeNormalizer

/**
 * The plot title resource goes to the superclass. mode and currentRange are lateinit and are only
 * filled in by onAttach.
 */
class PlotDialogFragment : RangeDialogFragment(R.string.search_form_plot) {
    override lateinit var mode: PlotDialogMode
    lateinit var binding: OfferStepViewBinding

    override lateinit var currentRange: Range
    override var normalizer: RangeNormalizer = RangeNormalizer(2000f)

    /**
     * This is lazy and backed by binding, so the first read must follow onCreateView. The value is
     * kept even if the view is inflated again.
     */
    override val headerBinding: SearchFormBottomFragmentHeaderBinding by lazy {
        binding.offerBulletCharView as SearchFormBottomFragmentHeaderBinding
    }

    override val rangeBinding: SearchFormRangeLayoutBinding by lazy {
        binding.offerTextView as SearchFormRangeLayoutBinding
    }
    /**
     * This exposes the plot aggregation data, assuming the provider is a SearchFormViewModel.
     */
    override fun aggregationResultsRangeProvider(
        aggregationResultProvider: AggregationResultProvider
    ): CoroutineLiveData<*>? {
        return (aggregationResultProvider as SearchFormViewModel).plotRanges
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sectionType = (aggregationResultProvider as SearchFormViewModel)._currentRangeSection
        // The mode is derived from the query before the range and reporter lines, since both take
        // it as an argument.
        mode = PlotDialogMode.of((aggregationResultProvider as SearchFormViewModel).currentSearchQuery())
        // The mode's default range is the fallback when the query has no PLOT_RANGE.
        currentRange = (aggregationResultProvider as SearchFormViewModel).currentSearchQuery()
            .opt(SearchCriteria.PLOT_RANGE, SearchFormViewModel.getDefaultPriceRange(mode))
        dialogInteractionReporter = (aggregationResultProvider as SearchFormViewModel)
            .interactionReporter(mode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OfferStepViewBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * This looks up PLOT_RANGE afresh each call instead of reusing currentRange from onAttach.
     */
    override fun preloadLastRangeValue(): Range {
        return (aggregationResultProvider as SearchFormViewModel)
            .currentSearchQuery()
            .opt(SearchCriteria.PLOT_RANGE, SearchFormViewModel.getDefaultPriceRange(mode))
    }
}
