/*
 * Turns the stored shortlist into a stream of screen states and lets a logged-in user start a
 * favorite sync. Each expose state change re-reads the shortlist items, and each user status
 * change re-emits them. Every item is mapped through toListing, and the result is then overlaid
 * with the isRefreshing flag. triggerRefresh sets that flag while the sync runs, so the screen
 * shows Loading with its current items until the flag is reset.
 */
package at.is24.mobile.shortlist

import androidx.lifecycle.viewModelScope

import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.composables.ListingItemInteractions
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.expose.ui.ListingViewState
import at.is24.mobile.expose.Listing
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.ShortListItem
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.search.services.SimilarSearchService
import at.is24.mobile.user.UserDataRepository

import kotlin.system.measureTimeMillis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Only the collaborators kept as private vals are used directly here; the rest are passed to
 * ListingsBaseViewModel.
 */
internal class ShortlistViewModel(
    exposeService: ExposeService,
    private val similarSearchService: SimilarSearchService,
    private val userDataRepository: UserDataRepository,
    navigator: ExposeCardNavigatorImpl,
    canHostLoginWall: CanHostLoginWall,
    reporting: Reporting,
    contactReporter: ContactReporter,
    contactRequestService: ContactRequestService,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ListingsBaseViewModel(
      navigator,
      reporting,
      exposeService,
      contactRequestService,
      contactReporter,
      backgroundDispatcherProvider,
      canHostLoginWall
    ), ListingItemInteractions {
    val onLoginClicked: (fromMyAccount: Boolean) -> Unit = {}
    /**
     * These overrides supply the shortlist-specific referrer, contact trigger and shortlisting
     * source values. One-click requests and ask-for-address contacts get their own triggers.
     */
    override val resultListReferrer: ResultListReferrer = ResultListReferrer.SHORTLIST
    override val exposeReferrer: ExposeReferrer = ExposeReferrer.ShortList.INSTANCE
    override val exposeReferrerForOneClickRequest: ExposeReferrer = ExposeReferrer.ShortListOneClickRequest.INSTANCE
    override val contactTrigger: ContactTrigger = ContactTrigger.SHORTLIST
    override val contactTriggerForOneClickRequest: ContactTrigger = ContactTrigger.SHORTLIST_1CR
    override val contactTriggerAskForAddress: ContactTrigger = ContactTrigger.SHORTLIST_ASK_ADDRESS
    override val shortlistingSourceType: ShortlistingSourceType = ShortlistingSourceType.SHORTLIST

    /**
     * True while a sync started by triggerRefresh is running; listingsViewState combines it so the
     * emitted state becomes Loading.
     */
    private val isRefreshing = MutableStateFlow(false)

    /**
     * Both casts require these exact implementations to be injected; any other implementation
     * makes construction throw ClassCastException. Every expose state change re-reads the whole
     * shortlist, and an unchanged one is skipped; each user status change maps it again.
     */
    val listingsViewState: Flow<ListingsViewState> = (exposeService as ExposeServiceImpl).let { exposeServiceImpl ->
        exposeServiceImpl.observeExposeStates()
            .map { exposeServiceImpl.getShortListItems() }
            .distinctUntilChanged()
            .combine(
                (userFeatureAllowanceChecker as UserFeatureAllowanceCheckerImpl).userStatusChangedFlow()
            ) { shortListItems, _ -> shortListItems }
            .map<List<ShortListItem>, ListingsViewState> { shortListItems ->
                // An empty shortlist maps to Empty, never to Loaded with no items.
                shortListItems.mapNotNull { item -> toListing(item) }.let { if (it.isEmpty()) ListingsViewState.Empty else ListingsViewState.Loaded(it) }
            }
            .onStart {
                // Emitted before the first shortlist read, so collectors get a Loading state with
                // no items straight away.
                emit(ListingsViewState.Loading(emptyList()))
            }
            .catch { exception ->
                // keep the screen alive when loading the shortlist fails
                Logger.e(exception, "error loading shortlist")
                // Once Error is emitted the upstream flow has ended, so later expose or user
                // status changes no longer reach the screen; only isRefreshing changes are still
                // combined with this last Error.
                emit(ListingsViewState.Error)
            }
            .combine(isRefreshing) { state: ListingsViewState,
                                     isRefreshing: Boolean ->
                if (isRefreshing) {
                    // Any state that carries items keeps them while refreshing, so the list stays
                    // visible. For example, Loaded with three listings becomes Loading with those
                    // three. Empty or Error becomes Loading with an empty list.
                    ListingsViewState.Loading((state as? ListingsViewState.ListingsViewStateWithItems)?.items ?: listOf())
                } else {
                    // When no refresh is running, the shortlist state passes through unchanged.
                    state
                }
            }
            .distinctUntilChanged()
            .flowOn(backgroundDispatcherProvider.backgroundDispatcher)
    }

    /**
     * Similar listings are only looked up for listings that are no longer active; items without
     * an expose are left out.
     */
    private suspend fun toListing(item: ShortListItem): ListingViewState? {
        // A shortlist item without an expose yields null, and the caller's mapNotNull drops it.
        val expose = item.expose ?: return null
        val listing = Listing.from(expose)
        // Null means no lookup was made and is distinct from false. Each inactive listing costs
        // one similar-search call, made one after another, and a failure there ends the flow in
        // Error.
        val hasSimilarListings: Boolean? = if (listing.state != ExposePublishingState.ACTIVE) {
            similarSearchService.getSimilarExposes(expose.id).results.isNotEmpty()
        } else {
            null
        }
        return ListingViewState(
            expose.id,
            listing,
            item.exposeState,
            userFeatureAllowanceChecker.getContactFeatureAllowanceForExpose(expose),
            hasSimilarListings
        )
    }

    /**
     * Exposes the login state read-only; triggerRefresh also checks login itself before syncing.
     */
    val refreshEnabled = userDataRepository.userLoginState.asStateFlow()

    override fun triggerRefresh() {
        // When the user is logged out, the call does nothing and isRefreshing stays false.
        if (userDataRepository.isUserLoggedIn()) {
            // The flag is set before launching so Loading shows at once, not only when the
            // coroutine starts.
            isRefreshing.value = true
            viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
                try {
                    try {
                        // Reuses the same ExposeServiceImpl cast as listingsViewState, so it needs
                        // that implementation too.
                        val updateTime = measureTimeMillis {
                            (exposeService as ExposeServiceImpl).internalFavoriteSync()
                        }
                        Logger.d("Sync took $updateTime ms")
                    } catch (exception: Exception) {
                        // A failed sync is only logged; the screen returns to its previous state
                        // rather than showing Error.
                        Logger.e(exception, "error syncing favorites")
                    }
                } finally {
                    // Resetting in finally also covers cancellation, so the screen is never left
                    // stuck in Loading.
                    isRefreshing.value = false
                }
            }
        }
    }
}
