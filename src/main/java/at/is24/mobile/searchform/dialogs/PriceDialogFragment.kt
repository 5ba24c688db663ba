/*
 * Shows a price-range dialog whose mode, chosen from the current search query, sets the title,
 * unit, slider scale, tooltip and which stored range is loaded. onAttach must run before the view
 * callbacks, because it fills the lateinit mode and currentRange that they read. When the mode
 * offers a per-square-metre option, two tabs switch modes through updateMode, which swaps the
 * normalizer, chart data and range together. On submit it also sends an event that sets or clears
 * PRICE_SQM_FLAG to match the final mode.
 */
package at.is24.mobile.searchform.dialogs

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.search.logic.AggregationResult
import at.is24.mobile.search.logic.AggregationResult.ResultsFound
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.searchform.databinding.SearchFormPriceFragmentBinding
import at.is24.mobile.searchform.databinding.SearchFormRangeLayoutBinding
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent
import at.is24.mobile.searchform.logic.SHOW_AFFORDABILITY_TOOLTIP
import at.is24.mobile.searchform.logic.modes.DialogMode
import at.is24.mobile.searchform.logic.modes.PriceDialogMode
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer
import at.is24.mobile.ui.view.ExtendedTextInputLayout
import com.google.android.material.tabs.TabLayout
import com.valmelix.chameleon.Chameleon
import javax.inject.Inject
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible
import at.is24.mobile.ui.view.setVisibleOrGone

internal class PriceDialogFragment : RangeDialogFragment(R.string.search_form_price_dialog_title) {

    /**
     * Lazy because binding is only assigned in onCreateView; reading this earlier would throw for
     * the uninitialized lateinit.
     */
    override val headerBinding: SearchFormBottomFragmentHeaderBinding by lazy {
        binding.header
    }

    override val rangeBinding: SearchFormRangeLayoutBinding by lazy {
        binding.range
    }

    private lateinit var binding: SearchFormPriceFragmentBinding

    @Inject lateinit var chameleon: Chameleon

    override lateinit var currentRange: Range

    override lateinit var mode: PriceDialogMode

    /**
     * Placeholder scale until refreshViews replaces it with one built from the mode's
     * maxSliderValue and bars.
     */
    override var normalizer: RangeNormalizer = RangeNormalizer(2_000_000f)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.sectionType = aggregationResultProvider.currentRangeSection
        // The mode must be set first, since the range and reporter lookups below are keyed by it.
        mode = PriceDialogMode.of(aggregationResultProvider.currentSearchQuery())
        currentRange = aggregationResultProvider.getPriceRange(mode)
        dialogInteractionReporter = aggregationResultProvider.interactionReporter(mode)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binds the views by hand: each found view moves missingId to the next required id, so the
        // exception names the first absent one. For example, if header is found but range is not,
        // the message names R.id.range.
        val view = inflater.inflate(R.layout.search_form_price_fragment, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.header
        val header: View? = findChildViewById<View>(view, R.id.header)
        if (header != null) {
            val headerViewBinding = SearchFormBottomFragmentHeaderBinding(header as Toolbar)
            missingId = R.id.range
            val range: View? = findChildViewById<View>(view, R.id.range)
            if (range != null) {
                val rangeViewBinding = SearchFormRangeLayoutBinding.bind(range)
                missingId = R.id.tabLayout
                val tabLayout = findChildViewById<TabLayout>(view, R.id.tabLayout)
                if (tabLayout != null) {
                    // Requires the layout root to be a LinearLayout, otherwise the cast throws.
                    val root = view as LinearLayout
                    this.binding = SearchFormPriceFragmentBinding(root, headerViewBinding, rangeViewBinding, tabLayout)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the per-square-metre option the tab bar is hidden and the mode never changes in
        // this dialog.
        if (mode.showSqrOption) {
            with(binding.tabLayout) {
                val tabRegular = newTab().apply { setText(R.string.expose_attribute_price_label_buy) }
                addTab(tabRegular)

                val tabSqr = newTab().apply { setText(R.string.search_form_range_per_sqm_title) }
                // The regular tab, added first to an empty TabLayout, is selected by default; this
                // selects the per-square-metre tab instead when the mode already uses it.
                addTab(tabSqr, mode.isSqrPrice)

                // The listener is registered after both tabs are added, so the initial selection
                // does not call updateMode.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab == tabRegular) {
                            // Choosing the regular tab always switches to BUY, whatever the mode
                            // was before.
                            updateMode(PriceDialogMode.BUY)
                        } else if (tab == tabSqr) {
                            updateMode(PriceDialogMode.BUY_SQR_ON)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    // Reselecting the active tab is ignored, so the current range is not reloaded.
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        } else {
            binding.tabLayout.gone()
        }
    }

    private fun updateMode(newMode: PriceDialogMode) {
        mode = newMode
        // Views are refreshed first so that the normalizer and unit already match the new mode
        // before the chart and range are updated.
        refreshViews(mode)

        val chartSlider = rangeBinding.chartSlider
        val value = aggregationResultProvider.priceRanges.value
        val showSliderChart = mode.showSliderChart
        // Chart data is replaced only when aggregations exist; otherwise the slider keeps its
        // previous bars.
        if (value is ResultsFound) {
            chartSlider.rangeAggregations = value.rangeAggregations
            chartSlider.refreshBarChartData()
        }
        chartSlider.binding.chart.setVisibleOrGone(showSliderChart)

        // Loads the stored range for the new mode, so values are not carried over between total
        // and per-square-metre prices.
        updateCurrentRange(aggregationResultProvider.getPriceRange(mode))
    }

    override fun refreshViews(mode: DialogMode) {
        // Smart-casts the mode; any other DialogMode type throws here.
        mode as PriceDialogMode
        headerBinding.rootView.setTitle(mode.title)
        val buckets = mode.bars
        normalizer = RangeNormalizer(mode.maxSliderValue, buckets)
        rangeBinding.edits.setUnit(if (mode.isSqrPrice) R.string.unit_euro_per_sqm else R.string.unit_euro)

        rangeBinding.tooltip.apply {
            // The tooltip appears only when both the remote flag and the mode allow it.
            if (chameleon[SHOW_AFFORDABILITY_TOOLTIP] && mode.showPriceRangeDialogTooltip) {
                visible()
                // underline text
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

                onDebouncedClick {
                    // The callback is handed a suggested price, and only the upper bound is
                    // replaced. The suggestion is truncated to a whole number, so 349999.7 becomes
                    // 349999.0, while `from` is kept.
                    dispatcher?.invoke(SearchFormInteractionEvent.PriceRangeTooltipClicked(
                        callback = { priceRangeSuggestion ->
                            val edits = rangeBinding.edits
                            // flash the input background from brand colour back to white
                            val drawable = TransitionDrawable(
                                arrayOf(
                                    ColorDrawable(ContextCompat.getColor(edits.context, R.color.brand_teal)),
                                    ColorDrawable(ContextCompat.getColor(edits.context, R.color.white)),
                                )
                            )
                            edits.binding.editTo.background = drawable
                            drawable.startTransition(1000)
                            updateCurrentRange(currentRange.copy(to = (priceRangeSuggestion as Number).toInt().toDouble()))
                        }
                    ))
                }
            } else {
                gone()
            }
        }
    }

    override fun onSubmit() {
        super.onSubmit()
        // Runs after the base submit and mirrors the final mode into the search criteria flag.
        if (mode.isSqrPrice) {
            dispatcher?.invoke(SearchFormChangedEvent.ItemSelected(SearchCriteria.PRICE_SQM_FLAG))
        } else {
            dispatcher?.invoke(SearchFormChangedEvent.ItemUnselected(SearchCriteria.PRICE_SQM_FLAG))
        }
    }

    /**
     * Supplies the price aggregations that back the slider chart.
     */
    override fun aggregationResultsRangeProvider(model: SearchFormBaseViewModel): LiveData<AggregationResult> =
        model.priceRanges

    override fun preloadLastRangeValue(): Range {
        // Reads the stored range for the current mode and logs it before it is returned.
        return aggregationResultProvider.getPriceRange(mode).also {
            Logger.i("preloadLastRangeValue: $it")
        }
    }
}
