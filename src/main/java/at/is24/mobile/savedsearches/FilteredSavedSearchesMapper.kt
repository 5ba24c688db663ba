/*
 * Filters a saved-search list down to the entries not marked for deletion and emits them, in their
 * original order, as one list.
 */
package at.is24.mobile.savedsearches

import io.reactivex.Observable
import io.reactivex.functions.Function

class FilteredSavedSearchesMapper(private val ssuc: SavedSearchesUseCase) : Function<List<SavedSearch>, Observable<MutableList<SavedSearch>>> {
    override fun apply(savedSearches: List<SavedSearch>): Observable<MutableList<SavedSearch>> {
        // The marked set is read when the result is subscribed to, not when apply runs.
        return Observable.fromIterable(savedSearches)
            .filter(UnmarkedSavedSearchPredicate(ssuc))
            .toList()
            .toObservable()
    }
}
