/*
 * Routes user actions on the search form to what they should cause: navigation, sub-dialogs,
 * dismissal, form changes on the view model, and reporting. Interaction events go through the
 * first invoke overload, which handles each subtype in one when. Form-change events go through the
 * second overload, which hands them straight to the view model. The location-search callback
 * registered at construction feeds picked locations back through that second overload, so both
 * kinds of location update end in handleFormChange.
 */
package at.is24.mobile.searchform.dispatching

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.search.navigation.SearchFormNavigator
import at.is24.mobile.searchform.SearchFormDialogViewModel
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.PriceDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.CityQuickSelectionClicked
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.DismissFormClicked
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.LocationReset
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.LocationTitleClicked
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.PriceRangeTooltipClicked
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.SelectRangeClicked
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.SelectWhatClicked
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.SubmitClicked
import at.is24.mobile.searchform.reporting.SEARCHMASK_LOCATION_RESET
import at.is24.mobile.searchform.reporting.SearchReportingData
import at.is24.mobile.searchform.ui.SearchFormSubDialogHost

/**
 * changedListener and aggregationResultProvider share one type. The first receives form changes,
 * and the second is given the range section picked by the user.
 */
class SearchFormDispatcherImpl(
    private val changedListener: SearchFormDialogViewModel,
    private val navigator: SearchFormNavigator,
    private val dismissReceiver: SearchFormDismissReceiver,
    private val aggregationResultProvider: SearchFormDialogViewModel,
    private val dialogHost: SearchFormSubDialogHost,
    private val reporting: Reporting,
) : SearchFormDispatcher {
    init {
        // Registered when constructed, before any event can arrive: locations picked in the
        // location search reach the view model as a LocationUpdated event.
        navigator.registerLocationUpdateCallback { locations ->
            invoke(SearchFormChangedEvent.LocationUpdated(locations))
        }
    }

    override fun invoke(event: SearchFormInteractionEvent) {
        // LocationReset is only reported.
        if (event is LocationReset) {
            reporting.trackEvent(SEARCHMASK_LOCATION_RESET)

            return
        }
        when (event) {
            is LocationTitleClicked ->
                navigator.navigateToLocationSearch(event.currentSelection)
            is CityQuickSelectionClicked -> {
                // A quick-selected city skips location search and is sent as a one-element
                // LocationUpdated list.
                changedListener.handleFormChange(
                    SearchFormChangedEvent.LocationUpdated(
                        listOf(event.city),
                    ),
                )
            }
            is DismissFormClicked -> {
                // Dismissal is done by the fragment itself, so the receiver is cast to
                // SearchFormFragment to call dismiss.
                Logger.facade.i("dismissForm: Form dismissed")
                (dismissReceiver as SearchFormFragment).dismiss()
            }
            is SelectRangeClicked -> {
                val sectionType = event.sectionType
                // This is set before the dialog is shown, so the view model already holds the
                // section when the dialog is created.
                aggregationResultProvider._currentRangeSection = sectionType
                dialogHost.show(
                    when (sectionType.searchAttribute.criteria) {
                        SearchCriteria.PRICE_RANGE -> PriceDialogFragment()
                        SearchCriteria.AREA_RANGE -> AreaDialogFragment()
                        SearchCriteria.PLOT_RANGE -> PlotDialogFragment()
                        else -> throw IllegalArgumentException("No Fragment support for sectionType $sectionType")
                    },
                )
            }
            is SelectWhatClicked -> {
                val searchQuery = event.searchQuery
                dialogHost.show(WhatDialogFragment.create(searchQuery))
            }
            is SubmitClicked -> {
                val searchQuery = event.searchQuery

                // The cases are tried in order. A query with both buy and rent gets all_price even
                // if isPricePerSqm is set. A buy-only query with isPricePerSqm gets
                // buy_price_per_sqm. A query with neither buy nor rent gets null.
                val trackingLabel = when {
                    searchQuery.hasBuyAndRent() -> "all_price"
                    searchQuery.hasBuy() && searchQuery.isPricePerSqm -> "buy_price_per_sqm"
                    searchQuery.hasBuy() -> "buy_price"
                    searchQuery.hasRent() -> "rent_price"
                    else -> null
                }

                if (trackingLabel != null) {
                    reporting.trackEvent(
                        SearchReportingData.SEARCHMASK_SUBMIT_PRICE
                            .copy(parameter1 = trackingLabel)
                            .withLabel(trackingLabel),
                    )
                } else {
                    // A null label only logs an error, and navigation to the result list below
                    // still happens.
                    Logger.facade.e("invalid submitResult Reporting event label null for $searchQuery")
                }

                navigator.navigateToResultList(searchQuery)
            }

            is PriceRangeTooltipClicked ->
                navigator.navigateToAffordabilityCalculator { maxBudget -> event.callback(maxBudget) }

            is LocationReset -> Unit
        }
    }

    /**
     * Form changes, including those from the location-search callback, are passed on to the view
     * model unchanged.
     */
    override fun invoke(event: SearchFormChangedEvent) {
        changedListener.handleFormChange(event)
    }
}
