package at.is24.mobile.android.services.impl

import at.is24.mobile.domain.search.NewHits
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.SearchQuery

import kotlinx.coroutines.flow.FlowCollector

/**
 * [SavedSearchExecutionsCollector] decorates the downstream by
 * mapping each emitted list of [SearchQuery]s to [SavedSearch]s,
 * each paired with the [NewHits] of its query, and emitting them.
 */
internal class SavedSearchExecutionsCollector(
    private val downstream: FlowCollector<List<SavedSearch>>,
    private val service: SearchServiceImpl
) : FlowCollector<List<SearchQuery>> {

    override suspend fun emit(value: List<SearchQuery>) {
        // Emits one list per upstream list, keeping order and size; an empty list is still
        // emitted. All new hits are looked up before emitting.
        downstream.emit(
            value.map { query ->
                SavedSearch(query, service.newHitsRepository.getNewHits(query))
            }
        )
    }
}
