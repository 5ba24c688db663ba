/*
 * Rx error handler for the saved-search stream that logs the failure, then leaves the view with no
 * spinner, an empty list, no edit icon and an error message.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.log.Logger

import io.reactivex.functions.Consumer

internal class SavedSearchesErrorConsumer(
    private val presenter: SavedSearchesPresenter,
    private val view: SavedSearchesView
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.e(e, "could not observe saved searches")
        view.showLoading(false)
        view.showEmptyList()
        view.showEditMenuIcon(false)
        view.showError()
    }
}
