package at.is24.mobile.domain.search

import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.search.util.SearchQueryTitleGenerator

/**
 * The labels of the query's locations joined with "and", as a saved search names its area; empty
 * when the query has no location.
 */
fun getLocationSummary(resources: StringResourceLoader, searchQuery: SearchQuery): String {
    val labels = searchQuery.locations?.locations.orEmpty().mapTo(ArrayList()) { it.label }
    return if (labels.isEmpty()) "" else SearchQueryTitleGenerator(resources).joinStringWithAnd(labels)
}
