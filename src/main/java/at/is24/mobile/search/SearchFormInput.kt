/*
 * Groups the three values createIntent writes into the search form intent.
 */
package at.is24.mobile.search

import at.is24.mobile.domain.search.SearchQuery

data class SearchFormInput(
    val searchQuery: SearchQuery?,
    val isSearchUpdate: Boolean,
    val startResultList: Boolean,
)
