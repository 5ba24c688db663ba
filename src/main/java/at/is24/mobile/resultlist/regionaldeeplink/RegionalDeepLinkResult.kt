/*
 * Models the two outcomes of resolving a regional deep link: a redirect URL or a search query.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import at.is24.mobile.domain.search.SearchQuery

sealed class RegionalDeepLinkResult {
    data class Redirect(val url: String) : RegionalDeepLinkResult()
    data class SearchResult(val searchQuery: SearchQuery) : RegionalDeepLinkResult()
}
