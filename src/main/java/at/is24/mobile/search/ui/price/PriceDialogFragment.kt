/*
 * Drives the price-range dialog of the search form, taking its mode, starting range, section type
 * and interaction reporter from the search form view model in onAttach. Views are then built from
 * that mode: when the mode offers a per-square-metre option, two tabs are shown, and picking one
 * calls updateMode. updateMode swaps the mode and refreshes the header, normalizer, units, chart
 * and range to match. On submit, the mode that is active at that moment decides whether
 * PRICE_SQM_FLAG is dispatched as selected or unselected.
 */
package at.is24.mobile.search.ui.price

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.search.SearchFormViewModel
import at.is24.mobile.search.aggregation.AggregationResultProvider
import at.is24.mobile.search.databinding.SearchFormPriceFragmentBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormInteractionEvent
import at.is24.mobile.search.logic.modes.DialogMode
import at.is24.mobile.search.logic.modes.PriceDialogMode
import at.is24.mobile.search.ui.area.RangeDialogFragment
import at.is24.mobile.search.ui.ranges.RangeNormalizer
import at.is24.mobile.ui.view.ExtendedTextInputLayout

import com.google.android.material.tabs.TabLayout
import com.valmelix.chameleon.Chameleon

import okio.Okio

import retrofit2.KotlinExtensions

class PriceDialogFragment: RangeDialogFragment(R.string.search_form_price_dialog_title) {
    override lateinit var currentRange: Range
    /**
     * Holds a 2,000,000 ceiling only until refreshViews replaces it with the mode's own maxValue
     * and bars.
     */
    override var normalizer: RangeNormalizer = RangeNormalizer(2_000_000f)
    /**
     * Is read in refreshViews, so it has to be assigned before views are refreshed, or the
     * lateinit access throws.
     */
    lateinit var chameleon: Chameleon
    /**
     * Is lazy because binding is only assigned in onCreateView, so this must not be touched before
     * then.
     */
    override val headerBinding by lazy { binding.header }
    override val rangeBinding by lazy { binding.range }
    lateinit var binding: SearchFormPriceFragmentBinding
    /**
     * Is only reassigned in onAttach and updateMode, and other members read it at call time.
     */
    override lateinit var mode: PriceDialogMode
        private set

    // The aggregation provider of this dialog is always the search form view model
    private val searchFormProvider: SearchFormViewModel
        get() = aggregationResultProvider as SearchFormViewModel

    /**
     * Mode is resolved before the range and reporter because both are looked up per mode. All of
     * this runs before any view callback reads these lateinit fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sectionType = searchFormProvider._currentRangeSection
        mode = PriceDialogMode.of(searchFormProvider.currentSearchQuery())
        currentRange = searchFormProvider.getPriceRange(mode)
        dialogInteractionReporter = searchFormProvider.interactionReporter(mode)
    }

    override fun aggregationResultsRangeProvider(provider: AggregationResultProvider) =
        (provider as SearchFormViewModel).priceRanges

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchFormPriceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = binding.tabLayout
        // Without the option the tab row is not filled at all, so mode can never change while the
        // dialog is open.
        if (mode.showSqrOption) {
            val buyTab = tabs.newTab().setText(R.string.expose_attribute_price_label_buy)
            tabs.addTab(buyTab)
            val buySqrTab = tabs.newTab().setText(R.string.search_form_range_per_sqm_title)
            // The per-square-metre tab starts selected when the mode already is a square-metre
            // price; otherwise the first added tab holds the selection.
            tabs.addTab(buySqrTab, mode.isSqrPrice)
            // Is registered after both tabs are added, so the initial selection does not trigger
            // updateMode.
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab) {
                        buyTab -> updateMode(PriceDialogMode.BUY)
                        buySqrTab -> updateMode(PriceDialogMode.BUY_SQR_ON)
                    }
                }
            })
        } else {
            KotlinExtensions.gone(tabs)
        }
    }

    /**
     * Mode is set first because refreshViews, the chart refresh and getPriceRange all depend on
     * the new mode.
     */
    private fun updateMode(next: PriceDialogMode) {
        mode = next
        refreshViews(mode)
        rangeBinding.chartSlider.refreshAggregations(searchFormProvider.priceRanges.value, mode.showSliderChart)
        updateCurrentRange(searchFormProvider.getPriceRange(mode))
    }

    /**
     * Relies on this dialog only ever holding a PriceDialogMode.
     */
    override fun refreshViews(mode: DialogMode) {
        refreshViews(mode as PriceDialogMode)
    }

    fun refreshViews(mode: PriceDialogMode) {
        headerBinding.root.title = mode.title
        normalizer = RangeNormalizer(mode.maxValue, mode.bars)

        // Picks the unit label from the mode, per square metre or plain euro, and caps the edit
        // fields at the mode's maxValue.
        rangeBinding.edits.setUnit(if (mode.isSqrPrice) R.string.unit_euro_per_sqm else R.string.unit_euro)
        rangeBinding.edits.setMaximum(mode.maxValue.toDouble())

        val priceAdvisoryTooltip = rangeBinding.tooltip
        // The tooltip appears only when both the SHOW_AFFORDABILITY_TOOLTIP lookup and the mode
        // allow it.
        val showTooltip = (chameleon[SHOW_AFFORDABILITY_TOOLTIP] && mode.showPriceRangeDialogTooltip)
        if (showTooltip) {
            KotlinExtensions.visible(priceAdvisoryTooltip)
            Okio.underline(priceAdvisoryTooltip)
            KotlinExtensions.onDebouncedClick(priceAdvisoryTooltip) {
                // The callback gets an edited price and replaces only the upper bound. For
                // example, a range of 100000 to 300000 with editedPrice 250000 becomes 100000 to
                // 250000.0.
                dispatcher(SearchFormInteractionEvent.PriceRangeTooltipClicked { editedPrice: Int ->
                    with(rangeBinding.edits) {
                        val firstColor = ContextCompat.getColor(context, R.color.brand_teal)
                        val secondColor = ContextCompat.getColor(context, R.color.white)
                        val colorDrawables = arrayOf<Drawable>(ColorDrawable(firstColor), ColorDrawable(secondColor))
                        val transitionDrawable = TransitionDrawable(colorDrawables)
                        (binding.submitButtonContainer as ExtendedTextInputLayout).background = transitionDrawable
                        // Fades the background from the brand teal to white over 1000 ms.
                        transitionDrawable.startTransition(1000)
                    }
                    updateCurrentRange(currentRange.copy(to = editedPrice.toDouble()))
                })
            }
        } else {
            KotlinExtensions.gone(priceAdvisoryTooltip)
        }
    }

    override fun onSubmit() {
        super.onSubmit()
        // Uses the mode at submit time, so switching tabs before submitting changes which event is
        // sent.
        if (mode.isSqrPrice) {
            dispatcher(SearchFormChangedEvent.ItemSelected(SearchCriteria.PRICE_SQM_FLAG))
        } else {
            dispatcher(SearchFormChangedEvent.ItemUnselected(SearchCriteria.PRICE_SQM_FLAG))
        }
    }

    /**
     * The preloaded value in the edit fields of the dialog is the mode-specific price range.
     */
    override fun preloadLastRangeValue(): Range {
        // Is looked up fresh for the current mode, so after a tab switch the preloaded values
        // match that mode.
        val preload = searchFormProvider.getPriceRange(mode)
        Logger.i("preloadLastRangeValue: $preload")
        return preload
    }
}
