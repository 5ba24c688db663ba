/*
 * Declares suspend operations that save a search query, record a query as the last search and
 * delete a saved search by id; the two saved-search calls declare ApiException.
 */
package at.is24.mobile.android.services

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.networking.api.ApiException

public interface FulfillmentService {
  @Throws(ApiException::class)
  public suspend fun createSavedSearch(query: SearchQuery, isNotificationEnabled: Boolean): String

  public suspend fun createLastSearch(query: SearchQuery): SearchQuery

  @Throws(ApiException::class)
  public suspend fun deleteSavedSearch(savedSearchId: String)
}
