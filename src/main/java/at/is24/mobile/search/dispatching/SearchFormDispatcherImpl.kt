/*
 * Routes search-form events to their effects: a submit reports a price label and navigates back
 * with the query, range and "what" clicks open bottom dialogs, a location-title click launches
 * navigation on a background scope, and a quick city pick or dismiss goes to the matching listener
 * or receiver. Changed events are passed straight on to the changed listener. The init block
 * installs a navigator callback, so a location chosen through the coordinator reaches the same
 * listener as a `LocationUpdated` event.
 */
package at.is24.mobile.search.dispatching

import androidx.fragment.app.FragmentManager

import at.is24.mobile.common.navigation.coordinators.SearchFormCoordinator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.search.aggregation.AggregationResultProvider
import at.is24.mobile.search.reporting.SearchReportingData
import at.is24.mobile.search.ui.BaseBottomFragment
import at.is24.mobile.search.ui.area.AreaDialogFragment
import at.is24.mobile.search.ui.area.PlotDialogFragment
import at.is24.mobile.search.ui.price.PriceDialogFragment
import at.is24.mobile.search.ui.what.WhatDialogFragment

import at.is24.mobile.coroutines.SafeCoroutineScope

import kotlinx.coroutines.launch

internal class SearchFormDispatcherImpl(
    private val changedListener: SearchFormChangedListener,
    private val navigator: SearchFormCoordinator,
    private val dismissReceiver: SearchFormDismissReceiver,
    private val aggregationResultProvider: AggregationResultProvider,
    private val fragmentManager: FragmentManager,
    private val reporting: Reporting,
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) : SearchFormDispatcher {

    /**
     * The scope runs on the background dispatcher and is used only to launch `toLocation`.
     */
    private val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    init {
        // Replaces whatever callback the navigator held. The returned location is wrapped in a
        // one-element list.
        navigator.callback =
            object : SearchFormCoordinatorCallback {
                override fun onLocation(location: Location) {
                    val event = SearchFormChangedEvent.LocationUpdated(listOf(location))
                    changedListener.handleFormChange(event)
                }
            }
    }

    override fun invoke(event: SearchFormInteractionEvent) {
        when (event) {
            is SearchFormInteractionEvent.SubmitClicked -> {
                val searchQuery = event.searchQuery
                // Branch order decides the label: with both buy and rent set the result is
                // "all_price", even when price per sqm is set. Price per sqm is checked only for
                // buy.
                val label = when {
                    searchQuery.hasBuy() && searchQuery.hasRent() -> "all_price"
                    searchQuery.hasBuy() && searchQuery.isPricePerSqm() -> "buy_price_per_sqm"
                    searchQuery.hasBuy() -> "buy_price"
                    searchQuery.hasRent() -> "rent_price"
                    else -> null
                }
                // A null label only logs an error, and the submit still navigates back.
                if (label != null) {
                    reporting.trackEvent(SearchReportingData.SEARCHMASK_SUBMIT_PRICE.withLabel(label))
                } else {
                    Logger.e("invalid submitResult Reporting event label null for $searchQuery")
                }
                navigator.back(searchQuery)
            }
            is SearchFormInteractionEvent.PriceRangeTooltipClicked ->
                navigator.openPriceRangeCalculator(event.callback)
            is SearchFormInteractionEvent.SelectRangeClicked -> {
                val sectionType = event.sectionType
                // The section is stored on the provider before the dialog is chosen, so it is
                // already set when an unsupported criteria throws below.
                aggregationResultProvider.setCurrentSection(sectionType)
                fragmentManager.show(
                    when (sectionType.searchAttribute.criteria) {
                        SearchCriteria.PRICE_RANGE -> PriceDialogFragment()
                        SearchCriteria.AREA_RANGE -> AreaDialogFragment()
                        SearchCriteria.PLOT_RANGE -> PlotDialogFragment()
                        else -> throw IllegalArgumentException("No Fragment support for sectionType $sectionType")
                    }
                )
            }
            is SearchFormInteractionEvent.SelectWhatClicked ->
                fragmentManager.show(WhatDialogFragment())
            is SearchFormInteractionEvent.LocationTitleClicked ->
                scope.launch { navigator.toLocation(event.currentSelection) }
            is SearchFormInteractionEvent.CityQuickSelectionClicked -> {
                // The city is wrapped in a one-element list, the same shape the navigator callback
                // produces.
                val event = SearchFormChangedEvent.LocationUpdated(listOf(event.city))
                changedListener.handleFormChange(event)
            }
            is SearchFormInteractionEvent.DismissFormClicked -> {
                Logger.i("dismissForm: Form dismissed")
                dismissReceiver.onDismiss()
            }
        }
    }

    override fun invoke(event: SearchFormChangedEvent) {
        changedListener.handleFormChange(event)
    }

    /**
     * Opens a transaction and hands it to the fragment's own `show`, which gets the class's simple
     * name as its tag. This helper does not commit the transaction itself.
     */
    private fun FragmentManager.show(fragment: BaseBottomFragment) {
        with(beginTransaction()) {
            val name = fragment::class.simpleName
            fragment.show(this, name)
        }
    }
}
