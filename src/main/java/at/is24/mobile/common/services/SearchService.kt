/*
 * Declares saved-search storage, lookup and deletion, access to the latest search, result counts
 * and paged results, and cache sync. Only the two observe methods return a Flow without
 * suspending; every other member is a suspend function.
 */
package at.is24.mobile.common.services

import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.SearchQuery
import kotlinx.coroutines.flow.Flow

/**
 * Saved searches, the latest search and search results, as SearchServiceImpl provides them.
 */
interface SearchService {
  suspend fun shouldShowLastSearchNotifications(): Boolean

  suspend fun getLatestSearch(): SearchQuery?

  /** The latest executed search, and each one after it. */
  fun observeLatestSearch(): Flow<SearchQuery?>

  suspend fun clearCache()

  suspend fun wouldBeNewSavedSearch(query: SearchQuery): Boolean

  /**
   * contactId is nullable, so a search can be stored without one.
   */
  suspend fun storeSavedSearch(query: SearchQuery, contactId: String?)

  suspend fun searchResultCount(query: SearchQuery): Int

  /**
   * offset and limit choose which slice of the results comes back as a Page.
   */
  suspend fun searchResultWithPagination(query: SearchQuery, offset: Int, limit: Int): Page

  /**
   * The query with the given channels comes back as the return value.
   */
  suspend fun updateActiveChannels(query: SearchQuery, activeChannels: Set<Channel>): SearchQuery

  suspend fun getSavedSearchById(id: String): SearchQuery?

  suspend fun getBestSimilarSearch(query: SearchQuery): SearchQuery?

  suspend fun deleteSavedSearch(query: SearchQuery)

  fun observeSavedSearchExecutions(): Flow<List<SavedSearch>>

  /**
   * force defaults to false, so a plain syncCache() call passes false.
   */
  suspend fun syncCache(force: Boolean = false)

  suspend fun optionallySyncCache()
}
