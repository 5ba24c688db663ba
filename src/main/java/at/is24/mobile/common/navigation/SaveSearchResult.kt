/*
 * Result of saving a search: the saved query, or the throwable that failed it.
 */
package at.is24.mobile.common.navigation

import at.is24.mobile.domain.search.SearchQuery

sealed class SaveSearchResult {
  data class Saved(val searchQuery: SearchQuery) : SaveSearchResult()
  data class Error(val throwable: Throwable) : SaveSearchResult()
}
