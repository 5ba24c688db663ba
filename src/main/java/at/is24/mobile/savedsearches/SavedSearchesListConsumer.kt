/*
 * Rx handler for saved-search list updates that stops the loading indicator and shows either the
 * empty state or the list.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.log.Logger

import io.reactivex.functions.Consumer

internal class SavedSearchesListConsumer(
    private val presenter: SavedSearchesPresenter,
    private val view: SavedSearchesView
) : Consumer<List<SavedSearch>> {
    override fun accept(list: List<SavedSearch>) {
        Logger.d("list update: $list")
        view.showLoading(false)
        // The edit icon appears only when there is something to edit.
        view.showEditMenuIcon(list.isNotEmpty())
        if (list.isEmpty()) {
            view.showEmptyList()
        } else {
            // Most recently run first: lastExecuted values 1, 3, 2 are shown in the order 3, 2, 1.
            view.showSavedSearches(list.sortedByDescending { it.searchQuery.lastExecuted })
        }
    }
}
