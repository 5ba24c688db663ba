/*
 * Presenter whose inner ViewListener turns saved-search screen events into use case, navigation
 * and reporting calls. Deletion takes two steps: selected items go into the use case's
 * markedForDeletion set and the current list is re-emitted, with an undo snackbar. Undo clears the
 * set and re-emits the list, while dismissing the notification commits the deletion. A manual sync
 * runs through the scheduling strategy.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.rx.SchedulingStrategy
import at.is24.mobile.saved.navigation.SavedNavigator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class SavedSearchesPresenter(
        val useCase: SavedSearchesUseCase,
        val navigation: SavedNavigator,
        val reporting: Reporting,
        val schedulingStrategy: SchedulingStrategy
) {

    /**
     * Shared by every ViewListener made from this presenter; it holds the sync subscription.
     */
    val disposables = CompositeDisposable()

    inner class ViewListener(val view: SavedSearchesView) : SavedSearchesView.Listener {

        override fun emptyListStartSearchButtonClicked() {
            navigation.navigateToSearchForm()
        }

        override fun itemsSelectedForDeletion(checkedItems: Set<SavedSearch>) {
            // An empty selection does nothing: there is no loading state, no re-emit and no
            // snackbar.
            if (checkedItems.isNotEmpty()) {
                view.showLoading(true)
                useCase.markedForDeletion.addAll(checkedItems)
                // re-emit the current list so the marked items get filtered out
                useCase.savedSearchesSource.value?.let { useCase.savedSearchesSource.onNext(it) }
                view.showUndoSnackbar(checkedItems.size)
            }
        }

        override fun notificationDismissed() {
            useCase.deleteItemsMarkedForDeletion()
        }

        override fun onSyncNowClicked() {
            view.showLoading(true)
            // Loading is cleared on both success and failure; only a failure also shows the error.
            disposables += useCase.forceSavedSearchSync()
                .compose(schedulingStrategy.applyToCompletable())
                .subscribe({ view.showLoading(false) },
                    { view.showLoading(false); view.showError() })
        }

        override fun onUndoClicked() {
            useCase.markedForDeletion.clear()
            // The null check skips the re-emit while the source has no value yet.
            useCase.savedSearchesSource.value?.let { useCase.savedSearchesSource.onNext(it) }
        }

        override fun savedSearchListItemClicked(savedSearch: SavedSearch) {
            // Sorting is forced to NEWEST on a copy, so the saved query keeps its own sorting.
            val query = savedSearch.searchQuery.run { copy(sorting = Sorting.NEWEST) }
            reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.SAVED_SEARCH_CLICK))
            navigation.navigateToResultList(
                query,
                ResultListReferrer.SAVED_SEARCHES
            )
        }

        override fun onItemErrorIconClicked(savedSearch: SavedSearch) {
            view.showSearchHasErrorDialog(savedSearch)
        }
    }
}
