/*
 * Stores, loads, updates and deletes search queries. The lookups by saved id or numeric id return
 * null when nothing usable matches.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.domain.search.SearchQuery

interface SearchQueryDAO {

    fun storeSearchQuery(searchQuery: SearchQuery): SearchQuery

    fun loadSavedSearchQueries(): List<SearchQuery>

    fun deleteSearchQueries(searchQueries: List<SearchQuery>)

    fun loadSearchQueryBySavedId(savedId: String): SearchQuery?

    fun loadSearchQuery(id: Int): SearchQuery?

    fun updateSearchQuery(searchQuery: SearchQuery)
}
