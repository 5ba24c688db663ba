/*
 * Immutable screen state for saved searches, with the empty-list flag derived from the list and
 * the loading flag.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.domain.search.SavedSearch

public data class SavedSearchesState(
  val showLoading: Boolean = false,
  val showError: Boolean = false,
  val refreshEnabled: Boolean = false,
  val savedSearches: List<SavedSearch> = emptyList(),
) {
  /**
   * Set once per instance, so copy() recomputes it; an empty list while loading yields false, so
   * the empty view stays hidden.
   */
  val showEmptyList: Boolean = savedSearches.isEmpty() && !showLoading
}
