/*
 * Data-class equality covers query and title, which matters because saved searches are collected
 * in sets.
 */
package at.is24.mobile.savedsearches

import at.is24.mobile.domain.search.SearchQuery

data class SavedSearch(
        val searchQuery: SearchQuery,
        val title: String
)
