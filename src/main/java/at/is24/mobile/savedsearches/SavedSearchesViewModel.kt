/*
 * Drives the saved-searches screen. Saved-search executions from the search service have pending
 * deletions removed, are combined with a loading flag and the login state, and are exposed as one
 * LiveData of SavedSearchesState. User actions (delete, click, pull-to-refresh, channel toggle)
 * call the search service and send tracking events through the reporter. A deleted entry is hidden
 * at once because it is added to deletionCandidates, which feeds back into the shown list.
 * Toggling the email channel while logged out first sends the user to login.
 */
package at.is24.mobile.savedsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.extensions.debounceConsecutive
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.user.UserDataRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SavedSearchesViewModel(
    val searchService: SearchService,
    val navigation: ExposeCardNavigatorImpl,
    val savedSearchesReporter: SavedSearchesReporter,
    val userDataRepository: UserDataRepository,
    val loginNavigator: LoginNavigator,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    // Saved searches that are being deleted; they are left out of the shown list.
    private val deletionCandidates: MutableStateFlow<List<SavedSearch>> = MutableStateFlow(emptyList())

    /**
     * Recomputes when the service emits or a deletion candidate is added; an entry is dropped when
     * it equals any candidate.
     */
    private val _savedSearches: Flow<List<SavedSearch>> =
        searchService.observeSavedSearchExecutions()
            .debounceConsecutive(1000L)
            .combine(deletionCandidates) { searchAgents: List<SavedSearch>, deletionCandidates: List<SavedSearch> ->
                searchAgents.filter { it !in deletionCandidates }
            }.map { savedSearches -> savedSearches.toList() }

    /**
     * Equal consecutive login states are suppressed, so the combined state re-emits only on a real
     * change.
     */
    private val refreshEnabled: Flow<Boolean> =
        userDataRepository.userLoginState.asStateFlow()
            .onStart { userDataRepository.isUserLoggedIn() }
            .distinctUntilChanged()

    private val forceAdapterRefresh: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * True only while onForceRefresh waits for the cache sync; shown as showLoading.
     */
    private val refreshState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The initial null is filtered out, so observers get nothing until a non-null value is set.
     */
    val refreshAdapterList: LiveData<Any> =
        forceAdapterRefresh
            .filterNotNull()
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * combine emits only after all three sources have emitted once, so onStart supplies a loading
     * state for the screen to show before data arrive.
     */
    val savedSearchesState: LiveData<SavedSearchesState> =
        combine(_savedSearches, refreshState, refreshEnabled) { savedSearches, refreshState, refreshEnabled ->
            SavedSearchesState(
                showLoading = refreshState,
                refreshEnabled = refreshEnabled,
                savedSearches = savedSearches,
            )
        }.debounceConsecutive(400L)
            .onStart { emit(SavedSearchesState(showLoading = true)) }
            // errors end the flow without emitting a further state
            .catch { }
            .asLiveData(viewModelScope.coroutineContext)

    fun deleteSavedSearch(savedSearch: SavedSearch) {
        viewModelScope.launch {
            // Added before the service call so the entry leaves the list immediately; += assigns a
            // new list, which the StateFlow sees as a changed value.
            deletionCandidates.value += savedSearch
            searchService.deleteSavedSearch(savedSearch.searchQuery)
            savedSearchesReporter.reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.SAVED_SEARCH_DELETE_MYPROFILE))
        }
    }

    fun onSavedSearchClicked(savedSearch: SavedSearch) {
        // The search opens sorted by newest, whatever sorting was saved; copy leaves the stored
        // query unchanged.
        val query = savedSearch.searchQuery.copy(sorting = Sorting.NEWEST)
        navigation.navigateToResultList(ResultListReferrer.SAVED_SEARCHES, query, false)
    }

    /**
     * Shows the loading indicator for the duration of the cache sync.
     */
    fun onForceRefresh() {
        viewModelScope.launch {
            refreshState.value = true
            searchService.syncCache()
            refreshState.value = false
        }
    }

    fun onChannelActiveChange(
        searchQuery: SearchQuery,
        activeChannels: Set<Channel>,
        updatedChannel: Channel,
    ) {
        // Only email changes need a login; push and browser-push changes go straight through.
        if (updatedChannel == Channel.EMAIL && !userDataRepository.isUserLoggedIn()) {
            Logger.d("User is not logged in and tried to change email setting -> redirecting to login")
            // The callback calls this method again with the same arguments, so after login the
            // check passes and the update runs.
            loginNavigator.navigateToLogin(LoginSource("saved_search")) { onChannelActiveChange(searchQuery, activeChannels, updatedChannel) }
        } else {
            Logger.d("updated Active channels on $searchQuery: $activeChannels")
            viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
                searchService.updateActiveChannels(searchQuery, activeChannels)
                // The when covers every Channel value, so it needs no else branch.
                val channelName = when (updatedChannel) {
                    Channel.BROWSER_PUSH -> "browserpush"
                    Channel.PUSH -> "notification"
                    Channel.EMAIL -> "email"
                }
                // Example: switching PUSH on gives action "notification_on", setting "on" and
                // sub-section "searchagent_notification_setting".
                savedSearchesReporter.reporting.trackEvent(
                    ReportingEvent(
                        name = "savedsearches",
                        category = AnalyticsCategory.FULFILLMENT.id,
                        action = "${channelName}_${(if (updatedChannel in activeChannels) "on" else "off")}",
                        product = AnalyticsProduct.FULFILLMENT,
                    ).addParam("app_section", "saved_search")
                        .addParam("event_notification_setting", (if (updatedChannel in activeChannels) "on" else "off"))
                        .addParam("app_sub_section_2", "searchagent_${channelName}_setting"),
                )
            }
        }
    }
}
