package at.is24.mobile.searchform.dispatching

import androidx.navigation.`NavController$handleDeepLink$2`
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.common.navigation.coordinators.`SearchFormCoordinator$navigateToResultList$1`
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.locationsearch.LocationSearchInput
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.resultlist.navigation.ResultListReferrer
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
import com.adcolony.sdk.m0
import com.tealium.core.persistence.g0
import com.tealium.core.settings.a
import com.usercentrics.sdk.`UsercentricsView$invokeChangeLanguage$1$1`

class SearchFormDispatcherImpl(
    private val changedListener: SearchFormDialogViewModel,
    private val navigator: m0,
    private val dismissReceiver: SearchFormDismissReceiver,
    private val aggregationResultProvider: SearchFormDialogViewModel,
    private val dialogHost: SearchFormSubDialogHost,
    private val reporting: Reporting,
) : SearchFormDispatcher {
    init {
        // Passes this dispatcher into navigator.c when it is constructed, before any event can
        // arrive.
        navigator.c = g0.b(this, 23)
    }

    override fun invoke(event: SearchFormInteractionEvent) {
        // LocationReset is only reported and returns before the activity cast, so it never needs
        // navigator.b.
        if (event is LocationReset) {
            reporting.trackEvent(SEARCHMASK_LOCATION_RESET)

            return
        }
        // Every remaining event needs navigator.b to be a MainActivityImpl; the cast throws
        // ClassCastException otherwise.
        val activity = navigator.b as MainActivityImpl
        when (event) {
            is LocationTitleClicked ->
                `NavController$handleDeepLink$2`(
                    LocationSearchInput(event.currentSelection, null),
                    21,
                    navigator,
                ).invoke(activity)
            is CityQuickSelectionClicked -> {
                // A quick selection replaces the location with a one-element list holding only
                // that city.
                changedListener.handleFormChange(
                    SearchFormChangedEvent.LocationUpdated(
                        listOf(event.city),
                    ),
                )
            }
            is DismissFormClicked -> {
                // dismissReceiver must be a SearchFormFragment, or the cast below throws.
                Logger.facade.i("dismissForm: Form dismissed")
                (dismissReceiver as SearchFormFragment).dismiss()
            }
            is SelectRangeClicked -> {
                val sectionType = event.sectionType
                // Stored on the view model before show(), so the section is already set when the
                // dialog appears.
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

                // Order matters: a buy-and-rent query also passes hasBuy() and hasRent(), so it
                // must be checked first. Price per sqm is only told apart for buy.
                val trackingLabel = when {
                    searchQuery.hasBuyAndRent() -> "all_price"
                    searchQuery.hasBuy() && searchQuery.isPricePerSqm() -> "buy_price_per_sqm"
                    searchQuery.hasBuy() -> "buy_price"
                    searchQuery.hasRent() -> "rent_price"
                    else -> null
                }

                // A null label only logs an error; navigation to the result list still happens.
                if (trackingLabel != null) {
                    reporting.trackEvent(
                        SearchReportingData.SEARCHMASK_SUBMIT_PRICE
                            .copy(priceType = trackingLabel)
                            .withLabel(trackingLabel),
                    )
                } else {
                    Logger.facade.e("invalid submitResult Reporting event label null for $searchQuery")
                }

                val route = Navigation.Route.Resultlist.createRoute(searchQuery, ResultListReferrer.SEARCH_FILTER)
                // Options start from NavOptionsPresets.DEFAULT.
                val options = a.a.buildUpon(
                    NavOptionsPresets.DEFAULT,
                    `SearchFormCoordinator$navigateToResultList$1`.INSTANCE,
                )
                (navigator.a_4 as NavigatorImpl).navigate(route, options)
            }

            is PriceRangeTooltipClicked ->
                `UsercentricsView$invokeChangeLanguage$1$1`(event.callback, 5).invoke(activity)

            is LocationReset -> Unit
        }
    }

    /**
     * Changed events are forwarded to the view model unchanged.
     */
    override fun invoke(event: SearchFormChangedEvent) {
        changedListener.handleFormChange(event)
    }
}
