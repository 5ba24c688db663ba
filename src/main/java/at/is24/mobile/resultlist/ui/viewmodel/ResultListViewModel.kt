/*
 * Drives a paged result list of listings from the search query held by the nested search form view
 * model. prepareWithSearch picks a query and writes it into that view model. observeSearches then
 * reloads the pager wrapper on each later change and recomputes whether the save-search button
 * shows. The paging flow re-combines the Pager output with expose states, the user status and the
 * wrapper's forceRefresh counter. exposeCache is shared with the wrapper and cleared on reload,
 * and the contact handlers read it before fetching from ExposeService.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import at.is24.mobile.common.navigation.SaveSearchResult
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.MutableSharedStateFlow
import at.is24.mobile.domain.attachment.LinkAttachment
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.lifecycle.UserNotification
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.resultlist.reporting.ResultListReporter
import at.is24.mobile.resultlist.reporting.ResultListReportingData
import at.is24.mobile.resultlist.topproperty.TopPropertyRepository
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import at.is24.mobile.ui.dialog.SaveSearchSource
import at.is24.mobile.util.ExpirableSet
import at.is24.mobile.util.VolatileCache
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.debounce
import kotlinx.coroutines.withContext

class ResultListViewModel(
    private val saveSearchNavigator: SaveSearchCoordinator,
    private val searchService: SearchService,
    internal val exposeService: ExposeService,
    internal val reporter: ResultListReporter,
    internal val cardNavigator: ExposeCardNavigatorImpl,
    private val canHostLoginWall: CanHostLoginWall,
    private val fulfillmentNotifier: FulfillmentNotifier,
    connectivityObserver: ConnectivityObserver,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    aquiseBoostRepository: AquiseBoostRepository,
    topPropertyRepository: TopPropertyRepository,
    private val adTargetingConverter: ResultListAdTargetingConverter,
    private val contactRequestService: ContactRequestService,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    aggregationUseCase: AggregationUseCase,
    resources: StringResourceLoader,
) : ViewModel() {

    init {
        Logger.d("new instance of $this")
    }

    /**
     * Owns the current search query: this class reads it through the searchQuery flow and
     * searchQuery() and writes it through _searchQuery in prepareWithSearch.
     */
    val searchFormViewModel = ResultListSearchFormViewModel(
        resources,
        cardNavigator,
        aggregationUseCase,
        backgroundDispatcherProvider,
        reporter,
    )

    /**
     * Stays null until the pager wrapper first calls the updateResultCount callback assigned in
     * the second init block.
     */
    private val _resultCount = MutableStateFlow<Int?>(null)
    val resultCount: StateFlow<Int?> = _resultCount

    /**
     * A plain MutableSharedFlow without replay, so a saved-search result emitted while nothing
     * collects snackbarNotifications is dropped.
     */
    private val _savedSearch = MutableSharedFlow<SaveSearchResult>()

    /**
     * Null means not yet computed. observeSearches and observeSavedSearchesAndQuery both write it,
     * so the 300 ms debounce below passes on only the value that settles after a burst of writes.
     */
    private val _showSaveSearchButton = MutableStateFlow<Boolean?>(null)

    val showSaveSearchButton = _showSaveSearchButton
        .debounce(Duration.ofMillis(300L))

    /**
     * The pager wrapper receives this same instance as exposeMap, and reload clears it through
     * that reference.
     */
    val exposeCache = VolatileCache<ExposeId, Expose>()

    /**
     * Internal, so other code in the module can post notifications; a null notification maps to a
     * null snackbar item rather than being filtered out.
     */
    internal val _snackbarNotifications = MutableSharedStateFlow<UserNotification?>()
    /**
     * Three independent sources are merged unordered. Each saved-search result carries
     * navigateToSaved as its action, and every network status change becomes its own item.
     */
    val snackbarNotifications = merge(
        _snackbarNotifications.map { userNotification -> userNotification?.let { SnackbarNotifications.Notification(it) } },
        _savedSearch.map { saveSearchResult -> SnackbarNotifications.SavedSearch(saveSearchResult, ::navigateToSaved) },
        connectivityObserver.networkStatus.map { networkStatus -> SnackbarNotifications.NetworkStatus(networkStatus) },
    )

    /**
     * This is used to prevent the onboarding message about saved search showing more than one time
     */
    val onboardingSaveSearchMessageShowed = AtomicBoolean(false)

    /**
     * Receives viewModelScope, so work it launches is cancelled when this view model is cleared.
     */
    private val resultListPagerWrapper = ResultListPagerWrapper(
        searchService = searchService,
        aquiseBoostRepository = aquiseBoostRepository,
        topPropertyRepository = topPropertyRepository,
        exposeService = exposeService,
        exposeMap = exposeCache,
        reporter = reporter,
        userFeatureAllowanceChecker = userFeatureAllowanceChecker,
        scope = viewModelScope,
    )

    // paging data is re-emitted whenever expose states, the user status or the forced refresh counter change
    val resultListPagingFlow: Flow<PagingData<ResultListItem>> = combine(
        Pager(
            config = PagingConfig(pageSize = ResultListPagerWrapper.PAGE_SIZE),
            pagingSourceFactory = {
                SearchPagingSourceStub({ searchFormViewModel.searchQuery() }, resultListPagerWrapper)
            },
        ).flow.cachedIn(viewModelScope),
        exposeService.observeExposeStates(),
        userFeatureAllowanceChecker.userStatusChangedFlow(),
        resultListPagerWrapper.forceRefresh,
    ) { pagingData, exposeStates, _, _ ->
        resultListPagerWrapper.applyExposeStates(pagingData, exposeStates)
    }

    /**
     * Entries expire after 30 seconds (30,000 ms); the two sets below use 2 minutes (120,000 ms).
     */
    val exposeScrollVisitedCache = ExpirableSet<ExposeId>(TimeUnit.SECONDS.toMillis(30))

    // whether or not the aquise boost was already shown
    val aquiseBoostShown = ExpirableSet<ExposeId>(TimeUnit.MINUTES.toMillis(2))

    val reportTopPropertyShown = ExpirableSet<ExposeId>(TimeUnit.MINUTES.toMillis(2))

    /**
     * Runs after every property initializer above, so the pager wrapper and search form view model
     * already exist when the callback is wired and the observers start.
     */
    init {
        resultListPagerWrapper.updateResultCount = { exposeCount ->
            _resultCount.value = exposeCount
        }

        // Both observers run on the background dispatcher for the lifetime of viewModelScope.
        launchInViewModelScope { observeSearches() }
        launchInViewModelScope { observeSavedSearchesAndQuery() }
    }

    private fun launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher, block = block)

    /**
     * lastSearchQuery is local to this collection. With queries null, Q1, Q1, Q2: Q1 only sets the
     * button, because the first load comes from the Pager itself. The repeated Q1 is skipped, and
     * Q2 triggers reload and then a new button check.
     */
    private suspend fun observeSearches() {
        var lastSearchQuery: SearchQuery? = null
        searchFormViewModel.searchQuery.collect { searchQuery ->
            if (searchQuery != lastSearchQuery) {
                // A changed search (a filter chip, the sorting, the locations) loads its listings anew.
                if (lastSearchQuery != null) reload("searchQuery changed")
                lastSearchQuery = searchQuery
                _showSaveSearchButton.value = wouldBeNewSavedSearch(searchQuery)
            }
        }
    }

    /**
     * Rechecks the button on every saved-search execution and on every query change. The combine
     * waits until both flows have emitted once.
     */
    private suspend fun observeSavedSearchesAndQuery() {
        searchService.observeSavedSearchExecutions()
            .combine(searchFormViewModel.searchQuery) { _, searchQuery ->
                wouldBeNewSavedSearch(searchQuery)
            }.collect { wouldBeNew ->
                _showSaveSearchButton.value = wouldBeNew
            }
    }

    /**
     * editEnd only chooses which click is reported; navigation always opens the search form with
     * the current query.
     */
    fun handleEditSearch(editEnd: Boolean) {
        reporter.report(if (editEnd) ResultListReportingData.RESULTLIST_EDIT_SEARCH_END_CLICKED else ResultListReportingData.RESULTLIST_EDIT_SEARCH_CLICKED)
        val query = searchFormViewModel.searchQuery()
        cardNavigator.navigator.navigate(Navigation.Route.SearchForm.createRoute(query))
    }

    fun initView() {
        reporter.reporting.trackEvent(
            FirebaseReportingEvent("resultlist_opened", pageTitle = ResultListReportingData.SEARCH_RESULT_PAGE.pageTitle),
        )
    }

    /**
     * The query falls back from the argument to the latest stored search, then to the residential
     * default. All work, including the fallback lookups, runs in a background coroutine, so the
     * caller does not wait for it.
     */
    fun prepareWithSearch(
        searchQuery: SearchQuery?,
        referrer: ResultListReferrer?,
    ) {
        launchInViewModelScope {
            var globalSavedSearchQuery = searchQuery
                ?: searchService.getLatestSearch()
                ?: createDefaultSearchQuery()

            Logger.d("Preparing with $searchQuery")

            // compareAndSet lets the onboarding saved-search snackbar fire at most once per view
            // model instance, even if this method runs several times.
            if (globalSavedSearchQuery.savedSearchId != null) {
                if (referrer == ResultListReferrer.ONBOARDING && onboardingSaveSearchMessageShowed.compareAndSet(false, true)
                ) {
                    _savedSearch.emit(
                        SaveSearchResult.Saved(
                            searchQuery = globalSavedSearchQuery,
                        ),
                    )
                }
                fulfillmentNotifier.dismissActiveNotification(globalSavedSearchQuery.androidNotificationID)
            }

            // Setting the query here is what observeSearches reacts to. Because the previous query
            // was null, the first call shows results without an explicit reload.
            searchFormViewModel._searchQuery.value = globalSavedSearchQuery

            if (globalSavedSearchQuery.savedSearchId != null) {
                Logger.d("dismissActiveNotification for globalSavedSearchQuery $globalSavedSearchQuery")
                fulfillmentNotifier.dismissActiveNotification(globalSavedSearchQuery.androidNotificationID)
            }
            // Keys become their parameter's value strings, so the wrapper sees a string-keyed map;
            // it is assigned after the query is set.
            resultListPagerWrapper.adTargeting = adTargetingConverter.createAdTargetingParams(globalSavedSearchQuery)
                .mapKeys { (parameter, _) -> parameter.value }
        }
    }

    // residential search with default types over all federal states: no location, as a saved search reads back
    private fun createDefaultSearchQuery(): SearchQuery {
        val searchWorld = SearchWorld.RESIDENTIAL
        return SearchQuery()
            .addDefaultTransferTypeIfNecessary(searchWorld)
            .addDefaultRealEstateTypeIfNecessary(searchWorld)
    }

    /**
     * Resets everything the wrapper accumulated for the previous search: cached exposes, the
     * running item count and the first-page aquise boost and top property.
     */
    fun reload(reason: String) {
        resultListPagerWrapper.exposeMap.clear()
        resultListPagerWrapper.totalCreatedItemsCount = 0
        resultListPagerWrapper.firstPageAquiseBoost = null
        resultListPagerWrapper.firstPageTopProperty = null
        // The sources are copied before the list is cleared, so invalidation iterates a snapshot
        // that later changes to the list cannot affect.
        resultListPagerWrapper.pagingSources.toMutableList().also { pagingSources ->
            resultListPagerWrapper.pagingSources.clear()
            pagingSources.forEach { it.invalidate() }
        }
        // Bumping the counter makes the combine in resultListPagingFlow emit again even when no
        // expose state or user status changed.
        resultListPagerWrapper.forceRefresh.value = resultListPagerWrapper.forceRefresh.value + 1
        Logger.d("Invalidated because of $reason")
    }

    /**
     * Delegates to SearchService and logs the answer; both observers and the save button reuse it.
     */
    suspend fun wouldBeNewSavedSearch(globalSavedSearchQuery: SearchQuery): Boolean {
        val wouldBeNewSavedSearch = searchService.wouldBeNewSavedSearch(globalSavedSearchQuery)
        Logger.d("wouldBeNewSavedSearch: $wouldBeNewSavedSearch")
        return wouldBeNewSavedSearch
    }

    /**
     * Rechecks against the current query first, so a click after the search was already saved does
     * nothing. The button is hidden right after the save is started, and the outcome comes back
     * through emitSavedSearchResult.
     */
    fun onSaveSearchButtonClick(activity: FragmentActivity) {
        launchInViewModelScope {
            val query = searchFormViewModel.searchQuery()
            if (wouldBeNewSavedSearch(query)) {
                saveSearchNavigator.saveSearchWithGeneratedTitle(query, SaveSearchSource.RESULTLIST_FAB, ::emitSavedSearchResult)
                _showSaveSearchButton.value = false
            }
        }
    }

    /**
     * The cache is tried first and the service second. If neither yields an expose, the click is
     * ignored silently.
     */
    fun handleOpenContactForm(exposeId: ExposeId, askAddress: Boolean) {
        launchInViewModelScope {
            val expose = exposeCache[exposeId] ?: exposeService.getExpose(exposeId)
            if (expose == null) {
                return@launchInViewModelScope
            }
            // Navigation is switched to the main thread, while the lookup above stays on the
            // background dispatcher.
            withContext(Dispatchers.Main) {
                // Editorial properties open their first link in a web view instead of the contact
                // form. With no links, the url passed on is null.
                if (expose.isEditorialProperty()) {
                    val externalLinkAttachment = expose.links.firstOrNull() as LinkAttachment?
                    cardNavigator.navigateToWebView(url = externalLinkAttachment?.url)
                } else {
                    cardNavigator.showContactForm(
                        canHostLoginWall = canHostLoginWall,
                        expose = expose,
                        referrer = ExposeReferrer.ResultList.INSTANCE,
                        contactTrigger = if (askAddress) ContactTrigger.RESULTLIST_ASK_ADDRESS else ContactTrigger.RESULTLIST,
                    )
                }
            }
        }
    }

    /**
     * Sends a contact request with fields taken from the cache without opening the form, using the
     * same cache-then-service lookup as handleOpenContactForm. The fallback lambda is handed to
     * the contact service to invoke.
     */
    fun handleOneClickContactRequest(listing: Listing) {
        launchInViewModelScope {
            val expose = exposeCache[listing.id] ?: exposeService.getExpose(listing.id)
            if (expose == null) return@launchInViewModelScope

            contactRequestService.quickSubmitWithFieldsFromCache(
                expose = expose,
                referrer = ExposeReferrer.ResultListOneClickRequest.INSTANCE,
                triggerParams = ContactTrigger.RESULTLIST_1CR,
                fallback = { oneClickRequestNotification(expose) },
            )
        }
    }

    private fun oneClickRequestNotification(expose: Expose) = Unit

    /**
     * Opens the saved-searches start page with the top-level preset; it also serves as the
     * snackbar action for saved-search results.
     */
    fun navigateToSaved() {
        val route = Navigation.Route.Saved.createRoute(Navigation.Route.Saved.SavedStartPage.SavedSearches)
        cardNavigator.navigator.navigate(route, NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE)
    }

    fun navigateToShortlist() {
        cardNavigator.navigateToShortlist()
    }

    /**
     * The save coordinator calls this as a plain callback, so the suspending emit needs its own
     * coroutine.
     */
    private fun emitSavedSearchResult(saveSearchResult: SaveSearchResult) {
        launchInViewModelScope { _savedSearch.emit(saveSearchResult) }
    }
}
