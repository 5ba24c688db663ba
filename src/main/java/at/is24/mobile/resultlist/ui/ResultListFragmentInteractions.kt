/*
 * Handles the result list's listing and inline search form callbacks by forwarding them to the
 * fragment's ResultListViewModel and its searchFormViewModel. Listing clicks go to the expose
 * screen, passing the cached expose in the route when one is cached and only the id otherwise.
 * Favorite toggles emit a snackbar with a shortlist action and then update the favorite through
 * the expose service. Chip clicks open sorting, type, range, rooms or location dialogs in the
 * fragment's child fragment manager, or navigate to the full search form. Gallery swipes and
 * "shown" events are reported once per key, using caches held on the view model.
 */
package at.is24.mobile.resultlist.ui

import android.os.Bundle
import at.is24.android.R
import at.is24.mobile.common.format.AreaRangeStringFormatter
import at.is24.mobile.common.format.PricePerSqmRangeStringFormatter
import at.is24.mobile.common.format.PriceRangeStringFormatter
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.attribute.DefaultSearchAttributes
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.composables.ListingItemInteractions
import at.is24.mobile.lifecycle.UserNotification
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.reporting.appendExposeParametersToEvent
import at.is24.mobile.resultlist.reporting.ResultListReportingData
import at.is24.mobile.resultlist.ui.composables.FilterChipDataType
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormInteractions
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem
import at.is24.mobile.util.IntentHelper
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PriceDialogFragment
import at.is24.mobile.searchform.dialogs.RoomsDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment

internal class ResultListFragmentInteractions(
    private val fragment: ResultListFragment,
) : InlineSearchFormInteractions, ListingItemInteractions {

    override fun onListingClicked(
        listing: Listing,
        indexInStream: Int,
    ) {
        val model = fragment.viewModel
        val id = listing.id
        // A cache hit builds the route with the expose object so the next screen gets it directly;
        // a miss navigates by id alone.
        val expose = model.exposeCache[id]
        val referrer = ExposeReferrer.ResultList.INSTANCE
        val cardNavigator = model.cardNavigator
        if (expose != null) {
            val route = Navigation.Route.Expose.createRoute(ExposeId(expose.id), referrer, indexInStream, expose)
            cardNavigator.navigator.navigate(route)
        } else {
            cardNavigator.navigateToExpose(id, referrer, indexInStream)
        }
    }

    override fun onExposeGalleryScroll(
        listing: Listing,
        imageIndex: Int,
    ) {
        val model = fragment.viewModel
        val expose: BaseExpose? = model.exposeCache[listing.id]
        // Index 0 is the starting image, so only a move away from it counts. Nothing is reported
        // for uncached listings, because the event needs the expose's estate type and parameters.
        if (expose != null && imageIndex > 0) {
            val exposeScrollVisitedCache = model.exposeScrollVisitedCache
            // report the first swipe per listing only
            if (!exposeScrollVisitedCache.contains(listing.id)) {
                val reporter = model.reporter
                val event = ResultListReportingData.PICTURE_SWIPE
                // Prefixes the page title with the estate type's reporting name, giving
                // "<typeName>/<pageTitle>".
                val eventWithEstateType = event.copy(
                    "${expose.realEstateType.getReportingParameterName()}/${event.pageTitle}",
                )
                eventWithEstateType.appendExposeParametersToEvent(expose)
                reporter.reporting.trackEvent(eventWithEstateType)
                // Storing the id with the current time makes the contains check above skip any
                // later swipe on the same listing.
                exposeScrollVisitedCache.delegate[listing.id] = System.currentTimeMillis()
            }
        }
    }

    override fun onMarkFavoriteClicked(
        listing: Listing,
        markedAsFavorite: Boolean,
    ) {
        // Both branches offer the same shortlist button and differ only in message and service
        // call; the snackbar is emitted before the favorite change is sent.
        if (markedAsFavorite) {
            val model = fragment.viewModel
            model._snackbarNotifications.tryEmit(
                UserNotification.SnackBarTextAndButton(
                    R.string.snackbar_msg_added_to_shortlist,
                    R.string.snackbar_shortlist_action,
                ) { model.navigateToShortlist() },
            )
            model.exposeService.makeFavorite(listing.id, ShortlistingSourceType.RESULTLIST)
        } else {
            val model = fragment.viewModel
            model._snackbarNotifications.tryEmit(
                UserNotification.SnackBarTextAndButton(
                    R.string.snackbar_msg_removed_from_shortlist,
                    R.string.snackbar_shortlist_action,
                ) { model.navigateToShortlist() },
            )
            model.exposeService.deleteFavorite(listing.id, ShortlistingSourceType.RESULTLIST)
        }
    }

    override fun onAskLocationClicked(listing: Listing) {
        // Uses the same handler as onContactClicked, with the flag set to true instead of false.
        fragment.viewModel.handleOpenContactForm(listing.id, true)
    }

    override fun onDeleteClicked(listing: Listing) {
        // no-op
    }

    override fun onContactClicked(listing: Listing) {
        fragment.viewModel.handleOpenContactForm(listing.id, false)
    }

    override fun onOneClickContactRequest(listing: Listing) {
        fragment.viewModel.handleOneClickContactRequest(listing)
    }

    override fun onEditSearchClicked() {
        fragment.viewModel.handleEditSearch(false)
    }

    override fun onChipClicked(filterChipDataType: FilterChipDataType) {
        val searchFormViewModel = fragment.viewModel.searchFormViewModel
        Logger.d("Clicked on chip $filterChipDataType")
        when (filterChipDataType) {
            is FilterChipDataType.TransferType -> searchFormViewModel.updateSearchQuery { query ->
                searchFormViewModel.changeTransferType(query, filterChipDataType.isBuy)
            }
            FilterChipDataType.Sorting -> {
                val dialogProvider = searchFormViewModel.dialogProvider
                val query = searchFormViewModel.searchQuery()
                // The cast holds only while the provider wraps ResultListFragment, as
                // onViewCreated sets up; any other fragment would throw ClassCastException here.
                val childFragmentManager = (dialogProvider.fragment as ResultListFragment).childFragmentManager
                val sortingDialog = SortingDialogFragment()
                val bundle = Bundle()
                // The with block brings the companion's searchQuery extension on Bundle into
                // scope, so the query travels in the dialog arguments.
                with(SortingDialogFragment) { bundle.searchQuery = query }
                sortingDialog.arguments = bundle
                sortingDialog.show(childFragmentManager, "SortingDialogFragment")
                sortingDialog.retainInstance = true
                // The callbacks are plain properties on this dialog instance, set after show, and
                // are not part of the arguments bundle.
                sortingDialog.onSortChanged = searchFormViewModel::onSortingChanged
                sortingDialog.onInfoLinkClicked = searchFormViewModel::onSortingDialogInfoTextClicked
            }
            FilterChipDataType.RealEstateType -> {
                val dialogProvider = searchFormViewModel.dialogProvider
                val searchQuery = searchFormViewModel._searchQuery.value
                // Shown through ResultListFragment.show, so the DialogViewModel is bound before
                // the sheet opens.
                val whatDialog = WhatDialogFragment.create(searchQuery)
                (dialogProvider.fragment as ResultListFragment).show(whatDialog)
            }
            FilterChipDataType.All -> {
                val searchQuery = searchFormViewModel._searchQuery.value
                val cardNavigator = searchFormViewModel.cardNavigator
                // Leaves the result list for the full search form, carrying the current query.
                val route = Navigation.Route.SearchForm.createRoute(searchQuery)
                cardNavigator.navigator.navigate(route)
            }
            FilterChipDataType.Price -> {
                val query = searchFormViewModel.searchQuery()
                // The range section is stored on the view model before the dialog opens. The
                // per-square-metre formatter is chosen only when the query carries PRICE_SQM_FLAG;
                // otherwise plain price formatting is used.
                searchFormViewModel._currentRangeSection = SearchFormBaseViewModel.buildRangeSection(
                    query,
                    DefaultSearchAttributes.PRICE_RANGE,
                    R.drawable.brand_ic_price_tag,
                    if (query.has(SearchCriteria.PRICE_SQM_FLAG)) PricePerSqmRangeStringFormatter.INSTANCE else PriceRangeStringFormatter.INSTANCE,
                    2_000_000f,
                )
                val dialogProvider = searchFormViewModel.dialogProvider
                (dialogProvider.fragment as ResultListFragment).show(PriceDialogFragment())
            }
            FilterChipDataType.Area -> {
                // Same pattern as Price, but with the living-area attribute, the area formatter
                // and 500f instead of 2_000_000f as the last argument.
                searchFormViewModel._currentRangeSection = SearchFormBaseViewModel.buildRangeSection(
                    searchFormViewModel.searchQuery(),
                    NewSearchAttributes.LIVING_AREA_RANGE,
                    R.drawable.brand_ic_house_attic,
                    AreaRangeStringFormatter.INSTANCE,
                    500f,
                )
                val dialogProvider = searchFormViewModel.dialogProvider
                (dialogProvider.fragment as ResultListFragment).show(AreaDialogFragment())
            }
            FilterChipDataType.Rooms -> {
                // Rooms sets no range section before showing its dialog.
                val dialogProvider = searchFormViewModel.dialogProvider
                (dialogProvider.fragment as ResultListFragment).show(RoomsDialogFragment())
            }
            // Dummy chips do nothing.
            FilterChipDataType.Dummy -> Unit
        }
    }

    override fun onLocationSelectionClicked() {
        val searchFormViewModel = fragment.viewModel.searchFormViewModel
        // A null location set becomes an empty list, so the search opens with no preselection.
        val locations = searchFormViewModel.searchQuery().locations?.locations ?: emptyList()
        val dialogProvider = searchFormViewModel.dialogProvider
        val onLocationsSelected: (List<Location>) -> Unit = { selectedLocations ->
            searchFormViewModel.onLocationsSelected(selectedLocations)
        }
        Logger.d("LocationSearch - launchLocationSearch: $locations")
        val locationSearch = LocationSearchComposeFragment.newInstance(locations)
        val childFragmentManager = (dialogProvider.fragment as ResultListFragment).childFragmentManager
        locationSearch.show(childFragmentManager, "LocationSearchComposeFragment")
        // Selections come back through this callback, assigned after show, and are handed to
        // searchFormViewModel.onLocationsSelected.
        locationSearch.selectionFinishedCallback = { onLocationsSelected(it) }
    }

    fun onTopPropertyClicked(topProperty: ResultListItem.TopProperty) {
        val model = fragment.viewModel
        // The tracking string is sent as the event label, both here and in the shown event.
        model.reporter.report(ResultListReportingData.TOP_PROPERTY_CLICKED.addParam("evt_ga_label", topProperty.fullTrackingString))
        IntentHelper.openUrl(fragment.context, topProperty.link)
    }

    /** Reported once while the top property stays in view (again after two minutes out of it). */
    fun onTopPropertyShown(topProperty: ResultListItem.TopProperty) {
        val model = fragment.viewModel
        // The tracking string is wrapped in ExposeId only to act as the key for the shown cache.
        val id = ExposeId(topProperty.fullTrackingString)
        if (!model.reportTopPropertyShown.contains(id)) {
            model.reporter.report(ResultListReportingData.TOP_PROPERTY_SHOWN.addParam("evt_ga_label", topProperty.fullTrackingString))
        }
        // put runs on every call, including ones already reported, so the key is refreshed on each
        // show.
        model.reportTopPropertyShown.put(id)
    }

    fun onAquiseBoostClicked(cwid: String, profilePageUrl: String) {
        fragment.viewModel.reporter.report(ResultListReportingData.AQUISE_BOOST_CLICKED.addParam("evt_ga_label", cwid))
        // Opens the profile URL in the web view along with the aquise-boost button string
        // resource.
        fragment.viewModel.cardNavigator.navigateToWebView(R.string.resultlist_aquiseboost_button, profilePageUrl)
    }

    /** Reported once while the card stays in view (again after two minutes out of it). */
    fun onAquiseBoostShown(cwid: String) {
        val model = fragment.viewModel
        if (!model.aquiseBoostShown.contains(ExposeId(cwid))) {
            model.reporter.report(ResultListReportingData.AQUISE_BOOST_SHOWN.addParam("evt_ga_label", cwid))
        }
        // Like onTopPropertyShown, the key is re-put on every call, whether or not it was
        // reported.
        model.aquiseBoostShown.put(ExposeId(cwid))
    }

    /**
     * The expression body returns whatever clearLocations returns.
     */
    override fun onClearLocationsClicked() = fragment.viewModel.searchFormViewModel.clearLocations()
}
