/*
 * Bottom-sheet dialog for choosing a plot range, built on RangeDialogFragment and tied to the
 * PLOT_RANGE criterion of the search query. On attach it reads the current query from
 * aggregationResultProvider to set the mode, the starting range and the interaction reporter.
 * onCreateView inflates the same layout binding the area dialog uses, whose header and range
 * sub-bindings the base classes consume. Aggregated ranges come from the view model's plotRanges,
 * and preloadLastRangeValue rereads PLOT_RANGE from the query.
 */
package at.is24.mobile.searchform.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.search.logic.AggregationResult
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.databinding.SearchFormAreaFragmentBinding
import at.is24.mobile.searchform.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.searchform.databinding.SearchFormRangeLayoutBinding
import at.is24.mobile.searchform.logic.modes.PlotDialogMode
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer

class PlotDialogFragment : RangeDialogFragment(R.string.search_form_plot) {

    private lateinit var binding: SearchFormAreaFragmentBinding
    override lateinit var currentRange: Range
    override lateinit var mode: PlotDialogMode
    /**
     * Plot values use a normalizer built with 2000f, where the area dialog uses 500f.
     */
    override var normalizer: RangeNormalizer = RangeNormalizer(2000f)

    override fun aggregationResultsRangeProvider(model: SearchFormBaseViewModel): LiveData<AggregationResult> {
        return model.plotRanges
    }

    /**
     * Lazy because binding is only assigned in onCreateView; reading this or rangeBinding earlier
     * throws UninitializedPropertyAccessException.
     */
    override val headerBinding: SearchFormBottomFragmentHeaderBinding by lazy {
        binding.header
    }
    override val rangeBinding: SearchFormRangeLayoutBinding by lazy {
        binding.range
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs after super.onAttach, whose chain includes BaseBottomFragment's Dagger injection.
        sectionType = aggregationResultProvider.currentRangeSection
        mode = PlotDialogMode.of(aggregationResultProvider.currentSearchQuery())
        // The !! throws NullPointerException if opt yields null.
        currentRange = aggregationResultProvider.currentSearchQuery().opt(SearchCriteria.PLOT_RANGE, Range.empty())!!
        dialogInteractionReporter = aggregationResultProvider.interactionReporter(mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFormAreaFragmentBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun preloadLastRangeValue(): Range {
        return aggregationResultProvider.currentSearchQuery().opt(SearchCriteria.PLOT_RANGE, Range.empty())!!
    }
}
