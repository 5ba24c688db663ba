/*
 * Builds the contacted-listings screen state by reacting to the repository's contacted state. Each
 * new state loads its exposes, which are joined with the current favorite and read flags into list
 * items. The resulting flow starts with Loading, then emits Loaded lists, and switches to Error if
 * any upstream step throws. Shared behaviour comes from the base view model; this class only
 * supplies contacted-specific referrer and trigger values.
 */
package at.is24.mobile.contacted

import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.ui.ListingViewState
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.resultlist.navigation.ResultListReferrer

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class ContactedViewModel(
    navigator: ExposeCardNavigatorImpl,
    reporting: Reporting,
    exposeService: ExposeService,
    contactRequestService: ContactRequestService,
    contactReporter: ContactReporter,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    canHostLoginWall: CanHostLoginWall,
) : ListingsBaseViewModel(
    navigator = navigator,
    reporting = reporting,
    exposeService = exposeService,
    contactRequestService = contactRequestService,
    contactReporter = contactReporter,
    backgroundDispatcherProvider = backgroundDispatcherProvider,
    canHostLoginWall = canHostLoginWall,
) {
    override val resultListReferrer = ResultListReferrer.CONTACTED
    override val exposeReferrer = ExposeReferrer.Contacted.INSTANCE
    /**
     * The one-click request uses the same referrer as regular contacts, while the contact triggers
     * below differ per flow.
     */
    override val exposeReferrerForOneClickRequest = exposeReferrer
    override val shortlistingSourceType = ShortlistingSourceType.OTHER
    override val contactTrigger = ContactTrigger.LAST_SEEN
    override val contactTriggerForOneClickRequest = ContactTrigger.LAST_SEEN_1CR
    override val contactTriggerAskForAddress = ContactTrigger.LAST_SEEN_ASK_ADDRESS

    /**
     * transformLatest cancels a still-running fetch when a newer contacted state arrives, so only
     * the latest state's exposes are emitted. combine emits nothing until both the fetched list
     * and the expose states have produced a value, then re-maps on every emission of either.
     */
    internal val listingsViewState = contactRequestService.contactedExposeRepository
        .currentState
        // load the exposes for the latest contacted state
        .transformLatest { emit(contactRequestService.fetchContactedExposes(it)) }
        .combine(exposeService.observeExposeStates()) { list, _ -> combineExposesWithExposeStateAndCreateContactedListItem(list) }
        .distinctUntilChanged()
        .map<List<ListingViewState>, ListingsViewState> { ListingsViewState.Loaded(it) }
        .debounce(100)
        .onStart { emit(ListingsViewState.Loading()) }
        .catch {
            // catch only sees failures from the operators above it. After emitting Error the flow
            // completes, so no further updates arrive until it is collected again.
            Logger.e(it)
            emit(ListingsViewState.Error)
        }
        .distinctUntilChanged()
        .flowOn(backgroundDispatcherProvider.backgroundDispatcher)

    /**
     * isContacted is always true because every pair comes from the contacted-exposes fetch, and
     * the request time is taken from the ContactedState rather than the stored expose state.
     */
    private fun combineExposesWithExposeStateAndCreateContactedListItem(
        list: List<Pair<Expose, ContactedState>>,
    ): List<ListingViewState> = list.map { (expose, contactedState) ->
        val exposeId = ExposeId(expose.id)
        // The expose states' emission is only a trigger: the favorite and read flags are read anew.
        val exposeState = exposeService.getExposeState(exposeId)
        ListingViewState(
            key = expose.id,
            listing = Listing.from(expose),
            state = ExposeState(
                isContacted = true,
                isFavorite = exposeState.isFavorite,
                isMarkedRead = exposeState.isMarkedRead,
                contactRequestedAt = contactedState.contactedAt,
            ),
            contactFeatureAllowance = ContactFeatureAllowance.OK_DEFAULT,
            hasSimilarProperties = null,
        )
    }

    /**
     * Refreshing does nothing here; the list changes only when the repository's contacted state or
     * the expose states emit.
     */
    override fun triggerRefresh() = Unit
}
