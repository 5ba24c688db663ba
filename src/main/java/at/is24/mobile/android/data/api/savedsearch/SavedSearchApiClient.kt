/*
 * Wraps the saved-search HTTP API in suspend calls that each return an ApiResult instead of
 * throwing. Outgoing searches are turned into a string parameter map, with a default region added
 * when no location is given, and sent inside request objects. Incoming search DTOs are converted
 * back into SearchQuery objects. Every public call runs its network work through runCalling, which
 * turns unsuccessful responses and thrown exceptions into failures and logs errors.
 */
package at.is24.mobile.android.data.api.savedsearch

import at.is24.mobile.android.data.api.savedsearch.dto.ActiveChannelsRequest
import at.is24.mobile.android.data.api.savedsearch.dto.CreateLastSearchRequest
import at.is24.mobile.android.data.api.savedsearch.dto.CreateSavedSearchRequest
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.location.LocationService
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

public class SavedSearchApiClient(
    private val savedSearchApi: SavedSearchApi,
    locationService: LocationService,
    private val apiExceptionConverter: ApiExceptionConverter,
) {
    /**
     * Builds the outgoing parameter map for both create calls; the converter below maps DTOs back
     * to queries using the location service.
     */
    private val searchQueryToApiParameterConverter = SearchQueryToApiParameterConverter()
    private val apiParameterToSearchQueryConverter = SearchParamsDtoToSearchQueryConverter(locationService)

    public suspend fun allSavedSearches(): ApiResult<List<SearchQuery>> {
        return runCalling("could not retrieve SavedSearches: ") {
            // Each fulfillment in the response becomes one SearchQuery, in the order the server
            // returns them.
            savedSearchApi.allSavedSearches().fulfillments.map {
                apiParameterToSearchQueryConverter.createSearchQueryFromDto(it)
            }
        }
    }

    public suspend fun deleteSavedSearch(searchId: String): ApiResult<Unit> {
        return runCalling("could not deleteSavedSearch") {
            savedSearchApi.deleteSavedSearch(searchId)
        }
    }

    /**
     * When the map has no region, shape or zip code, and the country is missing or "AT", all
     * federal state labels are added, joined by commas. For example, a query with only price
     * filters gets a localizationGeoHierarchy entry listing every state.
     */
    public fun createFulfillmentApiFilters(query: SearchQuery): LinkedHashMap<String, String> {
        return searchQueryToApiParameterConverter.convertToApiParameterMap(query).apply {
            if (!containsKey("localizationGeoHierarchy") &&
                (!containsKey("countryCode") || get("countryCode") == "AT") &&
                !containsKey("shapeId") &&
                !containsKey("zipCode")
            ) {
                put(
                    "localizationGeoHierarchy",
                    Location.ALL_FEDERAL_STATES.joinToString(",") { federalState -> federalState.label },
                )
            }
        }
    }

    public suspend fun createLastSearch(lastSearch: SearchQuery, searchName: String): ApiResult<SearchQuery> {
        // The request is built outside runCalling, so a failure while converting the query is
        // thrown rather than wrapped.
        val request = CreateLastSearchRequest(searchName, createFulfillmentApiFilters(lastSearch))
        return runCalling("could not createLastSearch") {
            savedSearchApi.createLastSearch(request)
            // The server reply is not read; the result is a copy of the query that was passed in.
            lastSearch.copy()
        }
    }

    public suspend fun createSavedSearch(title: String, searchName: String, savedSearch: SearchQuery): ApiResult<SearchQuery> {
        val request = CreateSavedSearchRequest(
            searchName,
            title,
            createFulfillmentApiFilters(savedSearch),
            listOf(Channel.PUSH.restapiName),
        )
        return runCalling("could not createSavedSearch") {
            val dto = savedSearchApi.createSavedSearch(request)
            // Only the id is taken from the response; all other fields come from the query that
            // was passed in.
            savedSearch.copy(id = dto.id)
        }
    }

    public suspend fun latestSearch(): ApiResult<SearchQuery?> {
        return runCalling("could not retrieve latest search: ") {
            val response = savedSearchApi.latestSearch()

            // A missing body gives a successful null result, because the block returns the
            // converted query and not the Response.
            response.body()?.let { dto ->
                apiParameterToSearchQueryConverter.createSearchQueryFromDto(dto)
            }
        }
    }

    public suspend fun changeChannelsForSavedSearch(queryId: String, channels: Set<Channel>): ApiResult<Set<Channel>> {
        return runCalling("Could not update Channel for $queryId") {
            // Returns the channels that the server reports after the update, not the requested
            // set.
            savedSearchApi.updateChannels(queryId, ActiveChannelsRequest(channels)).channels.toSet()
        }
    }

    // Wraps the call in an ApiResult; failures are logged unless their type or HTTP status code is ignored.
    private suspend inline fun <T> runCalling(
        message: String,
        ignoredExceptions: List<Class<out Throwable>> = emptyList(),
        ignoredStatusCodes: List<Int> = emptyList(),
        block: () -> T,
    ): ApiResult<T> {
        return try {
            val result = block()
            // Only a block that returns a Response is checked here; if the converter returns null
            // for it, the call still counts as a success.
            if (result is Response<*> && !result.isSuccessful) {
                apiExceptionConverter.convert(result)?.let { return ApiResult.Failure(it) }
            }
            ApiResult.Success(result)
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation is not reported as an API
            // failure.
            if (e is CancellationException) throw e
            // isAssignableFrom also matches subclasses of the ignored types.
            val ignored = ignoredExceptions.any { it.isAssignableFrom(e.javaClass) } ||
                (e is HttpException && ignoredStatusCodes.any { e.code() == it })
            if (!ignored) {
                Logger.e(Throwable(e), message)
            }
            // Ignored errors are not logged, but the call still returns a failure.
            ApiResult.Failure(apiExceptionConverter.convert(message, e))
        }
    }
}
