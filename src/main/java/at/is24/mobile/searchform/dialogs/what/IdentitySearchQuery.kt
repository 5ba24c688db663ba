/*
 * Returns the given search query unchanged, as a no-op query update.
 */
package at.is24.mobile.searchform.dialogs.what

import at.is24.mobile.domain.search.SearchQuery

internal object IdentitySearchQuery : Function1<SearchQuery, SearchQuery> {
    override fun invoke(searchQuery: SearchQuery) =
        searchQuery
}
