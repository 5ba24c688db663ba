/*
 * Backs the shortlist screen by turning the user's favourite listings into display items and
 * handling refresh, contact and navigation actions on them. The listings LiveData reads favourites
 * and user-status changes on the background dispatcher, then builds one item per favourite with
 * its contact permission and, for inactive listings, whether similar listings exist. Refresh and
 * login state are exposed as StateFlows that the composable can collect. Contact and
 * similar-listing actions load data on the background dispatcher, switching to the main dispatcher
 * where they navigate, and all launched work is scoped to the ViewModel's lifetime.
 */
package at.is24.mobile.shortlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import at.is24.mobile.android.services.impl.SimilarSearchService
import at.is24.mobile.common.navigation.coordinators.SavedCoordinator
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ShortListItem
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.shortlist.reporting.ShortlistReporter
import at.is24.mobile.user.UserDataRepository

import com.adcolony.sdk.RefreshTimer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.TimeUnit

/**
 * Each dependency is passed in through the constructor; the init block starts observing login
 * changes as soon as the ViewModel is created.
 */
class ShortlistComposeViewModel(
    val exposeService: ExposeService,
    val similarSearchService: SimilarSearchService,
    val userDataRepository: UserDataRepository,
    val navigator: SavedCoordinator,
    val cardNavigator: ExposeCardNavigator,
    val canHostLoginWall: CanHostLoginWall,
    val reporter: ShortlistReporter,
    val contactRequestService: ContactRequestService,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Favorites are re-read whenever the user status flow emits, but nothing is emitted until both
     * flows have emitted at least once. distinctUntilChanged suppresses a favorites list equal to
     * the previous one; a status change still re-emits the list. The status value is then dropped.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    val listings: LiveData<List<ShortlistListingItem>> =
        exposeService.observeFavorites()
            .distinctUntilChanged()
            .combine(
                userFeatureAllowanceChecker.userStatusChangedFlow()
            ) { favoriteExposes, userStatus ->

                favoriteExposes to userStatus
            }
            .map { (favoriteExposes, _) -> favoriteExposes }
            .flowOn(backgroundDispatcherProvider.backgroundDispatcher)
            .catch { emit(emptyList()) }
            .mapListings()
            .asLiveData()

    /**
     * Seeded with the login state at construction so refresh is enabled or disabled before the
     * first login change arrives.
     */
    private val _refreshEnabled = MutableStateFlow(userDataRepository.isUserLoggedIn())
    /**
     * Read-only view of the private mutable state; only this class changes it.
     */
    val refreshEnabled: StateFlow<Boolean> = _refreshEnabled
    private val _isRefreshing = MutableStateFlow(false)
    /**
     * Stays true from a refresh() call until its sync attempt finishes, whether it succeeded or
     * failed.
     */
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    init {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            // The emitted value is ignored and isUserLoggedIn() is re-read, so the flag always
            // reflects the repository's current state.
            userDataRepository.userLoginStateChanges().collect {
                _refreshEnabled.emit(userDataRepository.isUserLoggedIn())
            }
        }

        RefreshTimer(TimeUnit.SECONDS.toMillis(30L))
    }

    /**
     * Runs after flowOn and catch in the listings chain, so it executes in the collector's
     * context, and an exception thrown here is not turned into an empty list by that catch.
     */
    private fun Flow<List<ShortListItem>>.mapListings(): Flow<List<ShortlistListingItem>> = map { shortlistItems ->
        shortlistItems.map { shortlistItem ->
            val expose = shortlistItem.expose
            // Worked out per listing on every emission, so a user-status change re-evaluates each
            // item's contact permission.
            val statusChangePermission = userFeatureAllowanceChecker.getContactFeatureAllowanceForExpose(expose)
            val listing = Listing.from(expose)
            // similar listings are only looked up for listings that are no longer active
            val hasSimilarListings: Boolean? = if (listing.state != ExposePublishingState.ACTIVE) {
                // One similar-search call per inactive listing; true only when that search returns
                // at least one result.
                similarSearchService.getSimilarExposes(expose.id).results.isNotEmpty()
            } else {
                null
            }
            // hasSimilarListings is null for active listings, letting the UI tell "not looked up"
            // apart from "none found".
            ShortlistListingItem(expose.id, listing, shortlistItem.exposeState, statusChangePermission, hasSimilarListings)
        }
    }

    /**
     * uses favorites synchronisation
     */
    fun refresh() {
        // Set before the coroutine starts so the refresh indicator appears immediately, even if
        // the sync finishes quickly.
        _isRefreshing.value = true
        viewModelScope.launch {
            try {
                val start = System.currentTimeMillis()
                // Any exception is logged instead of being rethrown, so a failed sync leaves the
                // current list unchanged.
                exposeService.internalFavoriteSync()
                Logger.d("Sync took ${System.currentTimeMillis() - start} ms")
            } catch (e: Exception) {
                Logger.e(e, "error syncing favorites")
            } finally {
                // In finally so the indicator is cleared on success, on failure and on
                // cancellation.
                _isRefreshing.emit(false)
            }
        }
    }

    fun handleOneClickContactRequest(listing: Listing) {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            val exposeId = listing.id
            // If the favourite cannot be found, nothing is submitted and nothing is tracked.
            val expose = exposeService.getFavoriteExposeSynchronous(exposeId.value)
            expose?.let {
                // Submits using cached contact fields; the callback reports success or failure
                // separately for this one-click path.
                contactRequestService.quickSubmitWithFieldsFromCache(
                    expose,
                    ExposeReferrer.ShortListOneClickRequest,
                    ContactTrigger.QUICKCONTACT
                ) { contactRequestResult ->
                    if (contactRequestResult.success) {
                        reporter.trackContactRequestSuccessInstantContact(expose)
                    } else {
                        reporter.trackContactRequestFailiureInstantContact(expose)
                    }
                }
            }
        }
    }

    fun handleOpenContactForm(id: ExposeId, askAddress: Boolean) {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            val expose = exposeService.getFavoriteExposeSynchronous(id.value)
            expose?.let {
                // Tracking and navigation run on the main dispatcher; only the lookup above runs
                // in the background.
                withContext(Dispatchers.Main) {
                    if (expose.isEditorialProperty()) {
                        reporter.reporting.trackEvent(ReportingEvent("shortlist", "plus", "clickout", "genossenschaft"))
                        // Editorial properties open their first link in a web view; with no links,
                        // null is passed as the URL.
                        cardNavigator.navigateToWebView(expose.links.firstOrNull()?.url)
                    } else {
                        reporter.reporting.trackEvent(
                            FirebaseReportingEvent("listview_contacted_mail")
                                .addParam("ga_cd_cxp_referrer", "shortlist")
                        )
                        // askAddress is passed through unchanged; the login wall host is supplied
                        // so the form can ask the user to sign in first.
                        cardNavigator.showContactForm(canHostLoginWall, expose, ExposeReferrer.ShortList, askAddress = askAddress)
                    }
                }
            }
        }
    }

    fun openSimilarListing(listing: Listing) {
        viewModelScope.launch {
            // Navigates by the listing id alone; no other listing data is passed on.
            navigator.navigateToMatches(listing.id)
        }
    }

}
