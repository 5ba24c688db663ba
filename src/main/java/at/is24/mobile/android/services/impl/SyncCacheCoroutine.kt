/*
 * Replaces the locally stored saved searches with the backend's list. On a successful fetch it
 * optionally refreshes the latest search, records a sync time in shared preferences, rewrites the
 * database rows and emits the list to the repository's flow. A failed fetch only logs, leaving
 * local data untouched.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.domain.persistence.SavedSearchEntity
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull

class SyncCacheCoroutine(
  private val impl: SearchServiceImpl,
  private val syncLatestSearch: Boolean,
) {
  suspend operator fun invoke() {
    Logger.i("syncCache syncLatestSearch=$syncLatestSearch")
    val allSearches = impl.savedSearchApiClient.allSavedSearches()
    when (allSearches) {
      is ApiResult.Success -> {
        val savedSearches = allSearches.value

        Logger.i("syncCache retrieved allSavedSearches ${savedSearches.size}")
        savedSearches.forEach {
          Logger.d("syncCache allSavedSearches: $it")
        }

        if (syncLatestSearch) {
          impl.fetchLatestSearchFromBackend()
        }

        // The casts assume the concrete repository and preferences implementations; any other
        // implementation would throw ClassCastException here.
        val repository = impl.savedSearchesRepository as SavedSearchesRepositoryImpl
        // the latest search is not kept among the saved searches
        val savedSearchesWithoutLatest = savedSearches.filter { it.notificationType != NotificationType.LATESTSEARCH }
        // The timestamp is written before the database update, so it is set even if that update
        // throws.
        val lastSyncTimestamp = System.currentTimeMillis()
        (repository.preferencesService as PreferencesServiceImpl).sharedPreferences.edit()
          .putLong("saved_searches_last_sync_timestamp", lastSyncTimestamp).apply()
        // searches without an id cannot be stored
        val entities = savedSearchesWithoutLatest.mapNotNull { query ->
          val savedSearchId = query.savedSearchId
          if (savedSearchId.isNullOrEmpty()) {
            null
          } else {
            SavedSearchEntity(savedSearchId, query, query.activeChannels, query.notificationType)
          }
        }
        repository.savedSearchDao.clearSavedSearchesAndSetNew(entities)
        // The emitted list still includes searches without an id, which the database rows omit.
        repository.savedSearches.emit(savedSearchesWithoutLatest)
      }
      else -> {
        val exception = allSearches.exceptionOrNull()
        Logger.e(exception, "syncCache failed! $exception")
      }
    }
  }
}
