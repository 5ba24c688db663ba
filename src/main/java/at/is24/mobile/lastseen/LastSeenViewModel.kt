/*
 * Builds the last-seen listings screen. Expose ids read from the expose service are ordered newest
 * first, fetched through the last-seen API client and turned into listing view states that carry
 * contact allowance and expose state. The id list is processed again whenever the user status
 * changes, and each fetched list is mapped again whenever expose states change. Both casts require
 * the expose service to be an ExposeServiceImpl.
 */
package at.is24.mobile.lastseen

import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.ui.ListingViewState
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.resultlist.navigation.ResultListReferrer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Shared dependencies go to ListingsBaseViewModel. Only the API client and the allowance checker
 * are kept here, and the expose service is read later through the inherited property.
 */
class LastSeenViewModel(
    exposeService: ExposeService,
    private val apiClient: LastSeenExposeApiClient,
    navigator: ExposeCardNavigatorImpl,
    canHostLoginWall: CanHostLoginWall,
    reporting: Reporting,
    contactReporter: ContactReporter,
    contactRequestService: ContactRequestService,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ListingsBaseViewModel(
    navigator = navigator,
    reporting = reporting,
    exposeService = exposeService,
    contactRequestService = contactRequestService,
    contactReporter = contactReporter,
    backgroundDispatcherProvider = backgroundDispatcherProvider,
    canHostLoginWall = canHostLoginWall,
) {

    /**
     * Fixed identifiers that mark last-seen as the source, with separate values for one-click
     * requests and address requests.
     */
    override val exposeReferrer: ExposeReferrer = ExposeReferrer.LastSeen.INSTANCE
    override val resultListReferrer: ResultListReferrer = ResultListReferrer.HISTORY
    override val exposeReferrerForOneClickRequest: ExposeReferrer = ExposeReferrer.LastSeenOneClickRequest.INSTANCE
    override val contactTrigger: ContactTrigger = ContactTrigger.LAST_SEEN
    override val contactTriggerForOneClickRequest: ContactTrigger = ContactTrigger.LAST_SEEN_1CR
    override val contactTriggerAskForAddress: ContactTrigger = ContactTrigger.LAST_SEEN_ASK_ADDRESS
    override val shortlistingSourceType: ShortlistingSourceType = ShortlistingSourceType.OTHER

    /**
     * Flow of expose states whose emissions trigger the mapping in
     * enhanceExposesWithUserAllowanceState again.
     */
    val exposeState = (exposeService as ExposeServiceImpl).observeExposeStates()

    /**
     * The read markers become their expose ids, most recently seen first, so distinctUntilChanged
     * skips repeated identical lists; the exposes are then fetched for the latest ids.
     */
    internal val viewState: Flow<ListingsViewState> = (exposeService as ExposeServiceImpl).exposesRead
        .map { exposes -> exposes.sortedByDescending { it.lastSeenTimestamp }.map { it.id } }
        .distinctUntilChanged()
        // re-emits the last seen exposes whenever the user status changes
        .combine(userFeatureAllowanceChecker.userStatusChangedFlow()) { lastSeenExposes, _ ->
            lastSeenExposes
        }
        .transformLatest { lastSeenExposeIds: List<ExposeId> ->
            emitAll(enhanceExposesWithUserAllowanceState(apiClient.fetchExposes(lastSeenExposeIds)))
        }
        .onStart {
            // Emitted before upstream collection starts. Since combine waits until both the read
            // list and the status flow have emitted, Loading stays until both have emitted and the
            // first fetch returns. A new id list cancels the running fetch and mapping through
            // transformLatest.
            emit(ListingsViewState.Loading())
        }

    /**
     * Runs once per fetched list, and every exposeState emission rebuilds the whole Loaded state
     * from that same list. For example, three exposes and two state emissions give two Loaded
     * states of three items each. mapLatest drops a rebuild that is still running when the next
     * emission arrives.
     */
    private fun enhanceExposesWithUserAllowanceState(lastSeenExposes: List<Expose>): Flow<ListingsViewState> =
        exposeState.mapLatest {
            // Items keep the order of the fetched list, and contact allowance is read again on
            // every rebuild.
            ListingsViewState.Loaded(
                lastSeenExposes.map { expose ->
                    val contactState = userFeatureAllowanceChecker.getContactFeatureAllowanceForExpose(expose)

                    // exposeId keys the state lookup (the emission is only a trigger to read the
                    // states again), while id becomes the view state key.
                    val exposeId = expose.exposeId
                    val id = expose.id

                    // Similar properties are left null for these items.
                    ListingViewState(
                        key = id,
                        listing = Listing.from(expose),
                        contactFeatureAllowance = contactState,
                        state = exposeService.getExposeState(exposeId),
                        hasSimilarProperties = null,
                    )
                },
            )
        }
}
