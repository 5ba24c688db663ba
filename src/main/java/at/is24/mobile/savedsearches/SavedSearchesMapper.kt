/*
 * Converts each search query into a saved search with a display label and emits the results as one
 * list in input order; an empty input gives an empty list.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.domain.search.SearchQuery

import io.reactivex.Observable
import io.reactivex.functions.Function

class SavedSearchesMapper(private val ssuc: SavedSearchesUseCase) : Function<List<SearchQuery>, Observable<List<SavedSearch>>> {
    override fun apply(searchQueries: List<SearchQuery>): Observable<List<SavedSearch>> {
        return Observable.fromIterable(searchQueries)
            .map(SearchQueryToSavedSearch(ssuc))
            .toList()
            .toObservable()
    }
}
