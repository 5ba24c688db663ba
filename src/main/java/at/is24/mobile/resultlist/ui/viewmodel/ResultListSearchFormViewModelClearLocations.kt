/*
 * Removes the location criterion from a copy, leaving the given query unchanged.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.domain.expose.MementoMap
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria

internal val clearLocations: (SearchQuery) -> MementoMap<SearchCriteria> = { currentSearchQuery ->
    currentSearchQuery.copy().apply {
        // Other criteria stay in the copy.
        remove(SearchCriteria.LOCATIONS)
    }
}
