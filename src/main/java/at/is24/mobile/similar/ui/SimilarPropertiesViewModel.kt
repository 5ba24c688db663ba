/*
 * Loads the listings similar to one given listing and publishes them as a single state flow for
 * the screen. The state starts as Loading; loadSimilarListings fetches results on a background
 * dispatcher, turns each result into a ListingViewState with its contact allowance and local
 * listing state, and then sets Loaded or Empty. Nothing else here writes the state, so the screen
 * stays in Loading until that method has been called and has succeeded. The overridden referrers
 * and triggers tell the base class how to attribute navigation, contact requests and shortlisting
 * that start from this screen.
 */
package at.is24.mobile.similar.ui

import androidx.lifecycle.viewModelScope

import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.ui.ListingViewState
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.search.services.SimilarSearchService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SimilarPropertiesViewModel(
    private val similarSearchService: SimilarSearchService,
    exposeService: ExposeService,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    navigator: ExposeCardNavigatorImpl,
    canHostLoginWall: CanHostLoginWall,
    reporting: Reporting,
    contactReporter: ContactReporter,
    contactRequestService: ContactRequestService,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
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
     * The one-click and ask-for-address values point back to exposeReferrer and contactTrigger, so
     * changing either of those also changes the values derived from it.
     */
    override val exposeReferrer get() = ExposeReferrer.SimilarListings.INSTANCE
    override val resultListReferrer get() = ResultListReferrer.HISTORY
    override val exposeReferrerForOneClickRequest get() = exposeReferrer
    override val contactTrigger get() = ContactTrigger.SIMILAR_LISTINGS
    override val contactTriggerForOneClickRequest get() = contactTrigger
    override val contactTriggerAskForAddress get() = contactTriggerForOneClickRequest
    override val shortlistingSourceType get() = ShortlistingSourceType.OTHER

    /**
     * Loading is the initial value, so observers see a loading state until the first fetch
     * completes.
     */
    private val _viewState = MutableStateFlow<ListingsViewState>(ListingsViewState.Loading())
    val viewState: StateFlow<ListingsViewState> = _viewState

    /**
     * Every call launches its own coroutine and earlier ones are not cancelled, so after repeated
     * calls the state comes from whichever call finishes last. The state is written only after the
     * fetch and all mapping succeed, so an exception leaves the previous state in place.
     */
    fun loadSimilarListings(exposeId: String) {
        (viewModelScope withErrorLogger "Error in SimilarPropertiesViewModel")
            .launch(backgroundDispatcherProvider.backgroundDispatcher) {
                // The whole block runs on the background dispatcher, so the service calls do not
                // block the main thread.
                val results = similarSearchService.getSimilarExposes(exposeId).results
                // The result order is kept, and each result's id serves both as the item key and
                // for the local state lookup through ExposeId.
                val listingsViewState = results.map { searchExpose ->
                    val isContactAllowed = userFeatureAllowanceChecker.getContactFeatureAllowanceForExpose(searchExpose)
                    ListingViewState(
                        key = searchExpose.id,
                        listing = Listing.from(searchExpose),
                        state = exposeService.getExposeState(ExposeId(searchExpose.id)),
                        contactFeatureAllowance = isContactAllowed,
                        hasSimilarProperties = null
                    )
                }
                // For example, three results give Loaded with three items, and zero results give
                // Empty rather than an empty Loaded list.
                val viewState: ListingsViewState = if (listingsViewState.isNotEmpty()) {
                    ListingsViewState.Loaded(listingsViewState)
                } else {
                    ListingsViewState.Empty
                }
                // MutableStateFlow.value can be set from any thread, and an assignment equal to
                // the current value is not emitted again.
                _viewState.value = viewState
            }
    }
}
