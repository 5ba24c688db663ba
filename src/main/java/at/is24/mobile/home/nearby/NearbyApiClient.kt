/*
 * Fetches listings for the home screen. nearby converts a search query to API parameters and
 * forces distance sorting before fetching a page, while top20 asks for featured listings in random
 * order. Both unpack the response's elements and total count into SearchResults.
 */
package at.is24.mobile.home.nearby

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchResults

class NearbyApiClient(
    private val searchApi: PsaSearchApi
) {
    constructor(
        searchApi: PsaSearchApi,
        searchQueryConverter: SearchQueryToApiParameterConverter
    ) : this(searchApi)

    suspend fun nearby(query: SearchQuery): SearchResults {
        // Setting sort after conversion replaces any sort the query itself produced.
        val map = SearchQueryToApiParameterConverter.convertToApiParameterMap(query)
            .also { apiParameterMap ->
                apiParameterMap["sort"] = "DISTANCE"
            }
        return searchApi.fetchPage(map, 10, 0, null)
            .let { (elements, totalElementCount) ->
                SearchResults(totalElementCount, false, elements)
            }
    }

    suspend fun top20() = searchApi.searchByFeature(hashMapOf<String, String>().apply {
        this["sort"] = "RANDOM"
        this["size"] = 20.toString()
    }, "FEATURED_ON_APPS").let { (elements, totalElementCount) ->
        SearchResults(totalElementCount, false, elements)
    }
}
