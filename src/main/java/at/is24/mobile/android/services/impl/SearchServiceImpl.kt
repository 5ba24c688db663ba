/*
 * Runs saved-search operations against the saved-search and search API clients and keeps the local
 * saved-search cache in step with the backend. Most methods cast the repository to
 * SavedSearchesRepositoryImpl to reach its DAOs, its cache age and its sync method. Cache syncs
 * run on a private background scope whose handler logs failures. Creating a saved search retries
 * once after a push token refresh when the backend reports an unknown device id. Deletion
 * dismisses the notification, calls the API, tracks an event if it succeeded and then resyncs.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.android.data.api.savedsearch.SavedSearchApiClient
import at.is24.mobile.android.data.api.search.SearchApiClient
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.common.services.SavedSearchesRepository
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.getLocationSummary
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull
import at.is24.mobile.networking.api.valueOrThrowApiException
import at.is24.mobile.push.registration.PushRegistrationServiceImpl
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchServiceImpl(
    private val searchApiClient: SearchApiClient,
    private val savedSearchApiClient: SavedSearchApiClient,
    private val fulfillmentNotifier: FulfillmentNotifier,
    private val reporting: Reporting,
    private val newHitsRepository: NewHitsRepository,
    private val firebaseUserPropertiesHandler: FirebaseUserPropertiesHandler,
    private val pushRegistrationService: PushRegistrationService,
    private val savedSearchesRepository: SavedSearchesRepository,
    private val stringResourceLoader: StringResourceLoader,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : SearchService {

    /**
     * Work passed to withContext or launch on this scope runs on the background dispatcher, and
     * the handler given here logs any throwable it receives.
     */
    private val scope: CoroutineScope =
        SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher, "SearchService") { throwable ->
            Logger.e(throwable)
        }

    override suspend fun storeSavedSearch(
        query: SearchQuery,
        contactId: String?,
    ) {
        Logger.d("storeSavedSearch $query")
        // The caller still suspends until the create call and any resulting sync finish. A failure
        // is only logged and is never rethrown to the caller.
        withContext(scope.coroutineContext) {
            when (val result = callCreateSavedSearch(query)) {
                is ApiResult.Success -> syncCache(true)
                is ApiResult.Failure -> Logger.e(result.exception, "Failed to store search")
            }
        }
    }

    /**
     * Creates the saved search; if the backend does not know the device id,
     * the push token is refreshed and the request is retried once.
     */
    private suspend fun callCreateSavedSearch(query: SearchQuery): ApiResult<SearchQuery> {
        val title = query.generatedTitle(stringResourceLoader)
        val locationSummary = getLocationSummary(stringResourceLoader, query)
        val result = savedSearchApiClient.createSavedSearch(title, locationSummary, query)
        if (result is ApiResult.Success) {
            return result
        }
        val exception = result.exceptionOrNull()
        // With no exception or no error body this becomes an empty string, and then the original
        // failure is returned unchanged.
        val responseErrorBody = exception?.responseErrorBody ?: ""
        // A body containing "is24DeviceId 3f-a0 not found" matches the pattern, so the token
        // refresh and retry below run. Any other error returns the first result.
        if (!DEVICE_ID_NOT_FOUND_ERROR_RESPONSE.containsMatchIn(responseErrorBody)) {
            return result
        }
        Logger.w(exception, "server returned unknown is24DeviceId error - force FCM token refresh & retry")
        (pushRegistrationService as PushRegistrationServiceImpl).updatePushToken(true)
        // Only one retry is made, and its result is returned whether it succeeded or failed.
        return savedSearchApiClient.createSavedSearch(title, locationSummary, query)
    }

    /**
     * A failed call is only logged, and a successful call with a null value leaves the cached
     * latest search untouched.
     */
    private suspend fun fetchLatestSearchFromBackend() {
        when (val result = savedSearchApiClient.latestSearch()) {
            is ApiResult.Failure -> Logger.w(result.exception, "could not fetch latest search from backend")
            is ApiResult.Success -> {
                val latestSearch = result.value
                if (latestSearch != null) {
                    (savedSearchesRepository as SavedSearchesRepositoryImpl).cacheLocalLatestSearch(latestSearch)
                }
            }
        }
    }

    /**
     * The backend gets the query with saved-search metadata cleared. If the call or
     * valueOrThrowApiException throws, the original, uncleared query is cached instead, so the
     * local latest search is updated in both cases.
     */
    internal suspend fun storeLastSearchQuery(query: SearchQuery) {
        val storedQuery = try {
            val clearedQuery = query.clearSavedSearchMetaData()
            val locationSummary = getLocationSummary(stringResourceLoader, clearedQuery)
            savedSearchApiClient.createLastSearch(clearedQuery, locationSummary).valueOrThrowApiException()
        } catch (e: Exception) {
            Logger.e(e, "Could not storeLastSearchQuery currentSearchQuery with savedSearchApiClient.createLastSearch")
            query
        }
        Logger.i("storeLastSearchQuery: $storedQuery ")
        (savedSearchesRepository as SavedSearchesRepositoryImpl).cacheLocalLatestSearch(storedQuery)
    }

    override suspend fun searchResultCount(query: SearchQuery): Int {
        // A page size of 0 fetches no listings, and only the maxItems total from the response is
        // used.
        return searchApiClient.searchResultWithPagination(query, pageSize = 0, pageNumber = 0).maxItems
    }

    override suspend fun getSavedSearchById(savedSearchId: String?): SearchQuery? {
        // This may hit the network first if the cache is older than the sync thresholds. The
        // lookup itself reads only the local DAO.
        optionallySyncCache()
        return (savedSearchesRepository as SavedSearchesRepositoryImpl).savedSearchDao
            .loadSavedSearchById(savedSearchId)?.searchQuery
    }

    override suspend fun updateActiveChannels(
        query: SearchQuery,
        notificationChannels: Set<String>,
    ): SearchQuery {
        val updatedQuery = query.copy(channels = notificationChannels)
        // A search without a savedSearchId gets the updated copy back with no API call and no
        // cache sync.
        val searchId = query.savedSearchId ?: return updatedQuery // local only search

        savedSearchApiClient.changeChannelsForSavedSearch(searchId, notificationChannels)

        // Refresh the local cache in the background
        scope.launch {
            syncCache(true)
        }
        return updatedQuery
    }

    override suspend fun deleteSavedSearch(
        query: SearchQuery,
        referrerScreen: ReportingPageSourceType,
    ) {
        // The delete event is tracked only when safeDeleteSavedSearch returns true, but the cache
        // is synced on every path.
        if (safeDeleteSavedSearch(query)) {
            (reporting as ReportingService).trackEvent(
                ReportingEvent.createWithCustomPageTitle(
                    ReportingEventType.SAVED_SEARCH_DELETE,
                    referrerScreen.reportingName,
                ).addParam("ga_cd_cxp_referrer", referrerScreen.reportingName),
            )
        }
        syncCache()
    }

    override suspend fun wouldBeNewSavedSearch(query: SearchQuery): Boolean {
        // The query counts as new only when no exact match and no match on types and attributes
        // exists among the saved searches.
        return getBestSimilarSearch(query) == null
    }

    override suspend fun getBestSimilarSearch(query: SearchQuery?): SearchQuery? {
        // This takes the first emission of the saved-search flow. It is null if the flow completes
        // without emitting.
        val exactOrSimilarAttrsSearch =
            (savedSearchesRepository as SavedSearchesRepositoryImpl).observeSavedSearches().firstOrNull()
        val exactMatch = exactOrSimilarAttrsSearch?.firstOrNull { it == query }
        // The fallback requires equal real-estate types, equal transfer types and an identical
        // attribute map, and it ignores every other field. For example, a query with attributes
        // {rooms=3} matches a saved search with {rooms=3} even if their other fields differ.
        val result = exactMatch ?: exactOrSimilarAttrsSearch?.firstOrNull {
            it === query ||
                (
                    query != null &&
                        it.realEstateTypes == query.realEstateTypes &&
                        it.transferTypes == query.transferTypes &&
                        it.attributes.size == query.attributes.size &&
                        query.attributes.all { (attr, value) ->
                            it.has(attr) && it.attributes[attr] == value
                        }
                    )
        }
        return result
    }

    suspend fun optionallySyncCache() {
        savedSearchesRepository as SavedSearchesRepositoryImpl
        Logger.d("Check Cache age: ${savedSearchesRepository.cacheAgeMillis()}ms")

        // With the thresholds below, a cache age of 1,000,000 ms passes 900,000 but not
        // 86,400,000, so it gets syncCache(false). An age over 86,400,000 ms gets syncCache(true).
        when {
            // Older than 24 hours
            savedSearchesRepository.cacheAgeMillis() > CACHE_SYNC_AGE_MS_FULL -> syncCache(true)
            // Older than 15 minutes
            savedSearchesRepository.cacheAgeMillis() > CACHE_SYNC_AGE_MS_IS24WHITELIST -> syncCache(false)
            else -> {
                Logger.d("Cache is up-to-date -> not syncing")
                return
            }
        }
    }

    /**
     * Syncs the saved search cache on the service scope.
     */
    suspend fun syncCache(whenRequiredChanged: Boolean = false) {
        withContext(scope.coroutineContext) {
            // The latest search is fetched only if the repository sync did not throw. Only
            // ApiException is caught here, and other exceptions propagate out of withContext to
            // the caller.
            try {
                (savedSearchesRepository as SavedSearchesRepositoryImpl).syncCache(whenRequiredChanged)
                fetchLatestSearchFromBackend()
            } catch (e: ApiException) {
                Logger.e(e, "updateSaveSearchCache()")
            }
        }
    }

    suspend fun getLastExecutedSearch(): SearchQuery? {
        return (savedSearchesRepository as SavedSearchesRepositoryImpl).latestSearchDao.loadLastSearch()
    }

    override suspend fun shouldShowLastSearchNotifications(): Boolean {
        savedSearchesRepository as SavedSearchesRepositoryImpl
        // The flag is true when the DAO returns any saved searches, since the map keeps the count.
        val hasSavedSearches = savedSearchesRepository.savedSearchDao.loadSavedSearchQueries()
            .map { it.searchQuery }
            .isNotEmpty()
        val lastSearch = getLastExecutedSearch()
        // This is true only when a last search exists and no saved search does.
        return lastSearch != null && !hasSavedSearches
    }

    suspend fun safeDeleteSavedSearch(query: SearchQuery): Boolean {
        // An unsaved search returns true, so deleteSavedSearch still tracks a delete event for it.
        if (query.savedSearchId == null) {
            Logger.w("Cannot delete a unsaved search")
            return true
        }

        // The notification is dismissed before the API call, so it is gone even if the deletion
        // then fails.
        fulfillmentNotifier.dismissActiveNotification(query.androidNotificationID)

        return try {
            val savedSearchId = query.savedSearchId
            if (savedSearchId != null) {
                savedSearchApiClient.deleteSavedSearch(savedSearchId)
            } else {
                Logger.w("Cannot delete/unsubscribe Saved Search withtout valid savedSearchId -> $query")
            }
            true
        } catch (e: ApiException) {
            Logger.e(e)
            // Only ApiException maps to false, and any other exception propagates to the caller.
            false
        }
    }

    companion object {
        /**
         * The id part matches runs of lowercase hex digits and hyphens, and the pattern may occur
         * anywhere in the error body.
         */
        val DEVICE_ID_NOT_FOUND_ERROR_RESPONSE = Regex("is24DeviceId [a-f\\-0-9]+ not found")

        private const val CACHE_SYNC_AGE_MS_FULL = 86_400_000L
        private const val CACHE_SYNC_AGE_MS_IS24WHITELIST = 900_000L
    }
}
