package at.is24.mobile.savedsearches

public data class SavedSearchesState(
  val showLoading: Boolean = false,
  val showError: Boolean = false,
  val refreshEnabled: Boolean = false,
  val savedSearches: List<SavedSearchUiModel> = emptyList(),
) {
  /**
   * An empty list counts as empty only after loading has finished.
   */
  val showEmptyList: Boolean = savedSearches.isEmpty() && !showLoading
}
