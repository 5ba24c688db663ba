/*
 * Runs property searches and manages the user's saved searches and latest search, serving reads
 * from savedSearchesRepository and writes through savedSearchApiClient. A first-page search starts
 * background jobs that store the last search, track an analytics event and, once the response
 * arrives, record the hit count in newHitsRepository. Saved-search reads may refresh the cache
 * first, depending on how old it is. Background work runs in its own scope on the background
 * dispatcher, and the lambda given to that scope logs any throwable passed to it.
 */
package at.is24.mobile.search.services

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.getLocationSummary
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull
import at.is24.mobile.networking.api.valueOrThrowApiException
import at.is24.mobile.push.registration.PushRegistrationServiceImpl
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import at.is24.mobile.savedsearch.SavedSearchApiClient
import at.is24.mobile.search.api.SearchApiClient
import at.is24.mobile.search.createSearchAudienceData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SearchServiceImpl(
    private val searchApiClient: SearchApiClient,
    internal val savedSearchApiClient: SavedSearchApiClient,
    private val fulfillmentNotifier: FulfillmentNotifier,
    internal val reporting: Reporting,
    internal val newHitsRepository: NewHitsRepository,
    internal val firebaseUserPropertiesHandler: FirebaseUserPropertiesHandler,
    private val pushRegistrationService: PushRegistrationService,
    internal val savedSearchesRepository: SavedSearchesRepositoryImpl,
    private val stringResourceLoader: StringResourceLoader,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : SearchService {

    /**
     * Shared by every fire-and-forget job here and by syncCache, which runs its body in this
     * scope's context.
     */
    internal val scope = SafeCoroutineScope(
        backgroundDispatcherProvider.backgroundDispatcher,
        "SearchService",
    ) { throwable ->
        Logger.e(throwable)
    }

    /**
     * Makes concurrent optionallySyncCache calls run their age check and sync one at a time, so a
     * second caller sees the cache age as the first left it.
     */
    private val mutex = Mutex()

    /**
     * True only when the user has no saved searches but a latest search exists. For example, an
     * empty list and a non-null latest search give true, while one saved search gives false.
     */
    override suspend fun shouldShowLastSearchNotifications(): Boolean {
        val noSavedSearches = savedSearchesRepository.getSavedSearches().isEmpty()
        val hasLastSearch = savedSearchesRepository.getLatestSearch() != null
        return noSavedSearches && hasLastSearch
    }

    override suspend fun getLatestSearch(): SearchQuery? = savedSearchesRepository.getLatestSearch()

    override fun observeLatestSearch(): Flow<SearchQuery?> = savedSearchesRepository.observeLatestSearch()

    override suspend fun clearCache() {
        Logger.d("clearCache")
        savedSearchesRepository.clearCache()
    }

    /**
     * A query counts as new when no saved search equals it or matches its attributes.
     */
    override suspend fun wouldBeNewSavedSearch(query: SearchQuery): Boolean {
        return getBestSimilarSearch(query) == null
    }

    /**
     * Requesting zero items at offset 0 returns only the total hit count. This bypasses
     * searchResultWithPagination, so none of the first-page background jobs start.
     */
    override suspend fun searchResultCount(query: SearchQuery): Int {
        return searchApiClient.searchResultWithPagination(query, 0, 0).maxItems
    }

    /**
     * Only offset 0 starts background jobs; offset 20, for example, just fetches. The jobs are
     * launched without waiting, so they run alongside the API call. If that call throws, the first
     * two jobs have already started and the execution is not marked.
     */
    override suspend fun searchResultWithPagination(query: SearchQuery, offset: Int, limit: Int): Page {
        if (offset == 0) {
            scope.launch {
                storeLastSearchQuery(query)
            }
            scope.launch {
                reporting.trackEvent(createSearchAudienceData(query).asFirebaseEvent())
            }
        }
        val page: Page = searchApiClient.searchResultWithPagination(query, offset, limit)
        // Marking the execution waits for the response because it stores the total hit count.
        if (offset == 0) {
            scope.launch {
                newHitsRepository.markExecutedNow(query, page.maxItems)
            }
        }
        return page
    }

    /**
     * A query without savedSearchId gets the updated copy with no backend call. Otherwise the copy
     * is returned only after the channel change call returns.
     */
    override suspend fun updateActiveChannels(query: SearchQuery, selectedPushTypes: Set<Channel>): SearchQuery {
        val newQuery = query.copy(activeChannels = selectedPushTypes)
        val savedSearchId = query.savedSearchId ?: return newQuery
        savedSearchApiClient.changeChannelsForSavedSearch(
            savedSearchId = savedSearchId,
            channels = selectedPushTypes,
        )
        // A full refresh of the saved searches, without fetching the latest search.
        scope.launch {
            // The caller gets newQuery without waiting for this refresh.
            syncCache(false)
        }
        return newQuery
    }

    /**
     * Depending on cache age, this may refresh the cache before reading it.
     */
    override suspend fun getSavedSearchById(id: String): SearchQuery? {
        optionallySyncCache()
        return savedSearchesRepository.getSavedSearchById(id)
    }

    /**
     * Takes one snapshot of the saved searches. An exact match is preferred over an attribute
     * match: given [similar A', exact A], A is returned. If the flow ends without emitting, the
     * result is null.
     */
    override suspend fun getBestSimilarSearch(query: SearchQuery): SearchQuery? {
        val savedSearches = savedSearchesRepository.observeSavedSearches().firstOrNull()
        return savedSearches
            ?.firstOrNull { it == query }
            ?: savedSearches
                ?.firstOrNull { similarQuery ->
                    similarQuery == query || similarQuery.attributesEquals(query)
                }
    }

    /**
     * The Boolean from the delete is ignored, so the cache is synced whether the deletion
     * succeeded or failed.
     */
    override suspend fun deleteSavedSearch(query: SearchQuery) {
        safeDeleteSavedSearch(query)
        syncCache()
    }

    override suspend fun storeSavedSearch(query: SearchQuery, contactId: String?) {
        // A null contactId is passed on as an empty string.
        storeSavedSearchBody(query, contactId.orEmpty())
    }

    /**
     * combine emits whenever either flow emits. The lastMarkExecution value only acts as a
     * trigger. The cast requires newHitsRepository to be a NewHitsRepositoryImpl, or it throws.
     * Saved searches without an id get null new hits.
     */
    override fun observeSavedSearchExecutions(): Flow<List<SavedSearch>> {
        return combine(
            savedSearchesRepository.observeSavedSearches(),
            (newHitsRepository as NewHitsRepositoryImpl).lastMarkExecution,
        ) { savedSearches, _ ->
            // re-emits the saved searches whenever new hits were marked
            savedSearches.map { savedSearch ->
                SavedSearch(savedSearch, savedSearch.savedSearchId?.let { newHitsRepository.getNewHits(it, savedSearch) })
            }
        }
    }

    override suspend fun syncCache(force: Boolean) {
        // The caller suspends until the body finishes, which runs with the scope's context and
        // therefore on the background dispatcher.
        withContext(scope.coroutineContext) {
            Logger.v("Sync SavedSearch cache with the server")
            syncCacheBody(force)
        }
    }

    /**
     * Returns true when there is nothing to delete or the API call succeeds, and false only on
     * ApiException. The notification is dismissed before the call, so it stays dismissed even if
     * deletion fails.
     */
    suspend fun safeDeleteSavedSearch(query: SearchQuery): Boolean {
        if (query.savedSearchId == null) {
            Logger.w("Cannot delete a unsaved search")
            return true
        }
        fulfillmentNotifier.dismissActiveNotification(query.androidNotificationID)
        try {
            val searchToDelete = query.savedSearchId
            if (searchToDelete != null) {
                savedSearchApiClient.deleteSavedSearch(searchToDelete)
            } else {
                Logger.w(
                    "Cannot delete/unsubscribe Saved Search withtout valid savedSearchId -> $query",
                )
            }
        } catch (apiException: ApiException) {
            Logger.e(apiException)
            return false
        }
        return true
    }

    /**
     * Three tiers: older than 24 hours forces a sync, between 15 minutes and 24 hours runs a
     * non-forced sync, and anything younger does nothing. For example, an age of 1,000,000 ms
     * (about 16.7 minutes) leads to syncCache(false). The age in the log is read outside the lock.
     */
    override suspend fun optionallySyncCache() {
        Logger.d("Check Cache age: ${savedSearchesRepository.cacheAgeMillis()}ms")
        mutex.withLock {
            when {
                savedSearchesRepository.cacheAgeMillis() > SAVED_SEARCHES_HARD_CACHE_TIMEOUT_MILLIS -> syncCache(true)

                savedSearchesRepository.cacheAgeMillis() > SAVED_SEARCHES_CACHE_VALIDATION_TIMEOUT_MILLIS -> syncCache(false)

                else -> Logger.d("Cache is up-to-date -> not syncing")
            }
        }
    }

    /**
     * Title and location summary are computed once and reused for the retry. Success returns at
     * once. A failure is retried exactly once, and only if its error body matches the
     * unknown-device pattern; the second result is returned whatever it is.
     */
    internal suspend fun callCreateSavedSearch(query: SearchQuery): ApiResult<SearchQuery> {
        val title = query.generatedTitle(stringResourceLoader)
        val locationSummary = getLocationSummary(stringResourceLoader, query)
        val result = savedSearchApiClient.createSavedSearch(title, locationSummary, query)
        if (result is ApiResult.Success) {
            return result
        }
        val exception = result.exceptionOrNull()
        // With no exception or no error body, the empty string cannot match, so the failure is
        // returned unchanged.
        val responseErrorBody = exception?.responseErrorBody ?: ""
        if (!DEVICE_ID_NOT_FOUND_ERROR_RESPONSE.containsMatchIn(responseErrorBody)) {
            return result
        }
        // the backend no longer knows this device: refresh the push token and try once more
        Logger.w(exception, "server returned unknown is24DeviceId error - force FCM token refresh & retry")
        (pushRegistrationService as PushRegistrationServiceImpl).updatePushToken(true)
        return savedSearchApiClient.createSavedSearch(title, locationSummary, query)
    }

    /**
     * A failure is only logged, and a successful null value leaves the cached latest search
     * untouched.
     */
    internal suspend fun fetchLatestSearchFromBackend() {
        when (val result = savedSearchApiClient.latestSearch()) {
            is ApiResult.Failure -> Logger.w(result.exception, "could not fetch latest search from backend")

            is ApiResult.Success -> {
                val latestSearch = result.value
                if (latestSearch != null) {
                    savedSearchesRepository.cacheEmitLatestSearch(latestSearch)
                }
            }
        }
    }

    /**
     * On any exception, the original query is cached instead, so the latest search is still
     * updated locally without the backend's version.
     */
    internal suspend fun storeLastSearchQuery(query: SearchQuery) {
        val lastSearch = try {
            val locationSummary = getLocationSummary(stringResourceLoader, query)
            savedSearchApiClient.createLastSearch(locationSummary, query).valueOrThrowApiException()
        } catch (e: Exception) {
            Logger.e(e, "Could not storeLastSearchQuery currentSearchQuery with savedSearchApiClient.createLastSearch")
            query
        }
        Logger.i("storeLastSearchQuery: $lastSearch ")
        savedSearchesRepository.cacheEmitLatestSearch(lastSearch)
    }

    public companion object {
        /**
         * Matched anywhere in the error body via containsMatchIn, for example "... is24DeviceId
         * 3f-a1 not found ...", with an id made of hex digits and dashes.
         */
        val DEVICE_ID_NOT_FOUND_ERROR_RESPONSE = "is24DeviceId [a-f\\-0-9]+ not found".toRegex()

        // 24 hours
        private const val SAVED_SEARCHES_HARD_CACHE_TIMEOUT_MILLIS = 86_400_000L

        // 15 minutes
        private const val SAVED_SEARCHES_CACHE_VALIDATION_TIMEOUT_MILLIS = 900_000L
    }
}
