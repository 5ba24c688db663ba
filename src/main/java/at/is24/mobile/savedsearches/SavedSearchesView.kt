/*
 * Defines the contract between the saved-searches screen and whatever drives it. The view methods
 * show loading, empty, error and list states. The nested Listener reports user actions back.
 */
package at.is24.mobile.savedsearches

interface SavedSearchesView {

    fun showLoading(loading: Boolean)

    fun showEmptyList()

    fun showEditMenuIcon(visible: Boolean)

    /**
     * Takes the number of searches that were just selected for deletion.
     */
    fun showUndoSnackbar(numberOfSelectedSearches: Int)

    fun showError()

    fun showSearchHasErrorDialog(hasWarningStateSavedSearch: SavedSearch)

    fun showSavedSearches(savedSearches: List<SavedSearch>)

    interface Listener {

        fun onSyncNowClicked()

        fun notificationDismissed()

        // Receives the whole set of checked items in one call rather than one item at a time.
        fun itemsSelectedForDeletion(checkedItems: Set<SavedSearch>)

        fun onUndoClicked()

        fun onItemErrorIconClicked(savedSearch: SavedSearch)

        fun savedSearchListItemClicked(savedSearch: SavedSearch)

        fun emptyListStartSearchButtonClicked()

        // Listener whose methods all do nothing, usable as a placeholder so callers need no null
        // checks.
        object NO_OP : Listener {
            override fun onSyncNowClicked() {}
            override fun notificationDismissed() {}
            override fun itemsSelectedForDeletion(checkedItems: Set<SavedSearch>) {}
            override fun onUndoClicked() {}
            override fun savedSearchListItemClicked(savedSearch: SavedSearch) {}
            override fun emptyListStartSearchButtonClicked() {}
            override fun onItemErrorIconClicked(savedSearch: SavedSearch) {}
        }
    }
}
