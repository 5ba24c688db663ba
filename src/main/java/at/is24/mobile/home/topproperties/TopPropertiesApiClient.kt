/*
 * Asks the search API for twenty featured-on-apps listings in random order and wraps them as
 * search results.
 */
package at.is24.mobile.home.topproperties

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.search.SearchResults

class TopPropertiesApiClient(
    private val api: PsaSearchApi,
) {
    suspend fun top20(): SearchResults {
        val (items, totalItems) = api.searchByFeature(
            parameters = hashMapOf(
                "sort" to "RANDOM",
                "size" to "20",
            ),
            features = "FEATURED_ON_APPS",
        )
        // totalItems comes from the response, not from the number of items returned.
        return SearchResults(totalItems, false, items)
    }
}
