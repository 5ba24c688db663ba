/*
 * Holds the shared state for saved searches: a subject that replays the latest list, and a set of
 * searches marked for deletion but not yet deleted. The mapper, predicate and consumer classes
 * read and write this state. Marked searches are only deleted when deleteItemsMarkedForDeletion
 * runs. The use case can also start a forced sync through the search service.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.common.reporting.ReportingPageSourceType
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.rx.SchedulingStrategy

import com.google.android.gms.internal.ads.zzmg

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.rx2.rxCompletable

class SavedSearchesUseCase(
    val searchService: SearchService,
    val savedSearchesConverter: zzmg,
    val schedulingStrategy: SchedulingStrategy,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider
) {

    val savedSearchesSource: BehaviorSubject<List<SavedSearch>> = BehaviorSubject.create<List<SavedSearch>>()

    /**
     * Insertion-ordered, so queries are deleted in the order they were marked, and marking the
     * same search twice keeps one entry.
     */
    val markedForDeletion: MutableSet<SavedSearch> = LinkedHashSet()

    lateinit var searchesDisposable: Disposable

    fun deleteItemsMarkedForDeletion() {
        if (markedForDeletion.isNotEmpty()) {
            val searchQueries = markedForDeletion.map { savedSearch -> savedSearch.searchQuery }.toList()

            Logger.d("delete Search queries: $searchQueries")
            searchService.deleteSearchQueries(searchQueries, ReportingPageSourceType.SAVED_SEARCHES)
            // Cleared after the service call, so a repeated call does nothing until new items are
            // marked.
            markedForDeletion.clear()
        }
    }

    fun forceSavedSearchSync(): Completable {
        // The sync runs on subscription and completes or fails with it; disposing cancels it.
        return rxCompletable(backgroundDispatcherProvider.mainThread) {
            searchService.syncNow(true)
        }
    }
}
