package at.is24.mobile.search.services

import androidx.core.content.edit
import at.is24.mobile.domain.persistence.SavedSearchEntity
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull

/**
 * Replaces the local saved searches with the backend's full list.
 */
internal suspend fun SearchServiceImpl.syncCacheBody(syncLatestSearch: Boolean) {
    Logger.i("syncCache syncLatestSearch=$syncLatestSearch")
    val retrieveQueries = savedSearchApiClient.allSavedSearches().let { apiResponse ->
        if (apiResponse !is ApiResult.Success) {
            // on failure the local cache is left untouched
            val exception = apiResponse.exceptionOrNull()
            Logger.e(exception, "syncCache failed! $exception")
            // Returning here also skips the timestamp, database and flow updates.
            return
        }
        apiResponse.value
    }
    Logger.i("syncCache retrieved allSavedSearches ${retrieveQueries.size}")
    retrieveQueries.forEach { searchQuery ->
        Logger.d("syncCache allSavedSearches: $searchQuery")
    }

    // The latest search is fetched separately. The filter below keeps it out of both the database
    // and the flow.
    if (syncLatestSearch) {
        fetchLatestSearchFromBackend()
    }

    val savedQueries = retrieveQueries
        .filterNot { it.notificationType == NotificationType.LATESTSEARCH }
        .also {
            // whenever we refresh the local cache we also store the "last_sync_timestamp"
            savedSearchesRepository.preferencesService.sharedPreferences.edit {
                // Written only after a successful fetch, even if the database write later fails.
                putLong("saved_searches_last_sync_timestamp", System.currentTimeMillis())
            }
        }
    // Queries that map to null are left out of the database but remain in the flow.
    val mappedToLocalQueries = savedQueries
        .mapNotNull { SavedSearchEntity.fromSearchQuery(it) }

    // sync database with queries just retrieved
    savedSearchesRepository.savedSearchDao.clearSavedSearchesAndSetNew(newSearches = mappedToLocalQueries)

    // update local flow cache with the saved searches, without the latest search
    savedSearchesRepository.savedSearches.value = savedQueries
}
