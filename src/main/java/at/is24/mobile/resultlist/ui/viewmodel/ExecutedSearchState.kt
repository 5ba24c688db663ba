/*
 * Records which search was run and why, along with the page number it reached.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.Sorting

/**
 * Sealed, so a `when` over these cases can cover every case without an else branch.
 */
sealed class ExecutedSearchState {
    abstract val executedSearch: SearchQuery
    abstract val pageNumber: Int

    /**
     * The first four cases default to page 0, since they start the search from its first page.
     */
    data class Initial(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int = 0,
    ) : ExecutedSearchState()

    data class FilterUpdated(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int = 0,
    ) : ExecutedSearchState()

    data class SortingUpdated(
        override val executedSearch: SearchQuery,
        val newSorting: Sorting,
        override val pageNumber: Int = 0,
    ) : ExecutedSearchState()

    /**
     * As a data class, equality includes `timeStamp`, so two retries of the same query and page
     * still compare unequal.
     */
    data class Retry(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int = 0,
        val timeStamp: Long,
    ) : ExecutedSearchState()

    /**
     * Unlike the cases above, this and the save-related cases have no default page, so callers
     * must pass the page reached.
     */
    data class NextPageLoaded(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int,
    ) : ExecutedSearchState()

    data class SearchSaved(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int,
    ) : ExecutedSearchState()

    data class SearchSaveDeleted(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int,
    ) : ExecutedSearchState()

    data class SearchSaveDeleteFailed(
        override val executedSearch: SearchQuery,
        override val pageNumber: Int,
    ) : ExecutedSearchState()
}
