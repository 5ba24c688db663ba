/*
 * Pairs a query with its display label. A non-empty saved-search name is used as the label;
 * otherwise a label is generated from the query itself.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.util.SearchQueryHelper

import io.reactivex.functions.Function

class SearchQueryToSavedSearch(private val ssuc: SavedSearchesUseCase) : Function<SearchQuery, SavedSearch> {
    override fun apply(searchQuery: SearchQuery): SavedSearch {
        val savedSearchesConverter = ssuc.savedSearchesConverter
        val savedSearchName = searchQuery.savedSearchName
        // Without a user-given name the label is built from the query itself
        val searchQueryLabel = if (savedSearchName.isNullOrEmpty()) {
            // The converter's field is cast to a string resource loader, and the cast throws if
            // the field holds another type.
            SearchQueryHelper.getSearchQueryLabel(
                savedSearchesConverter.zza as StringResourceLoader,
                searchQuery,
                true
            )
        } else {
            // Reads the property again, so the empty-string fallback only covers its nullable
            // type.
            searchQuery.savedSearchName ?: ""
        }
        return SavedSearch(searchQuery, searchQueryLabel)
    }
}
