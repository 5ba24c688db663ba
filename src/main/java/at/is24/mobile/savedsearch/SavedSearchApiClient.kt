/*
 * Exposes the saved-search HTTP API as suspend functions that return ApiResult, translating
 * between SearchQuery and the API's filter maps and DTOs. Every public call runs its request
 * through safeApiCall, which turns thrown errors and unsuccessful Retrofit responses into failures
 * but rethrows coroutine cancellation. Outgoing queries pass through createFulfillmentApiFilters,
 * which may add a default location filter. Incoming DTOs become SearchQuery objects through a
 * converter built from the injected LocationService.
 */
package at.is24.mobile.savedsearch

import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.location.LocationService
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.savedsearch.dto.ActiveChannelsRequest
import at.is24.mobile.savedsearch.dto.CreateLastSearchRequest
import at.is24.mobile.savedsearch.dto.CreateSavedSearchRequest

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException
import retrofit2.Response

@Singleton
internal class SavedSearchApiClient @Inject constructor(
  private val savedSearchApi: SavedSearchApi,
  locationService: LocationService,
  private val apiExceptionConverter: ApiExceptionConverter
) {
  private val searchQueryToApiParameterConverter = SearchQueryToApiParameterConverter
  private val apiParameterToSearchQueryConverter = SearchParamsDtoToSearchQueryConverter(locationService)

  suspend fun allSavedSearches(): ApiResult<List<SearchQuery>> {

    return safeApiCall("could not retrieve SavedSearches: ") {
      savedSearchApi.allSavedSearches()
        .fulfillments
        .mapNotNull { fulfillment ->
          try {
            apiParameterToSearchQueryConverter.createSearchQueryFromDto(fulfillment)
          } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine is not logged and skipped
            // like a conversion error.
            if (e is CancellationException) throw e
            Logger.e(e, "Getting all fulfillments failed partly - could not convert fulfillment (SavedSearchDto) to SearchQuery: $fulfillment")
            null
          }
        }
    }
  }

  suspend fun changeChannelsForSavedSearch(savedSearchId: String, channels: Set<Channel>): ApiResult<Set<Channel>> {

    return safeApiCall("Could not update Channel for $savedSearchId") {
      // The result holds the channels the server reports back, which may differ from the requested
      // set.
      val updatedChannels = savedSearchApi.updateChannels(savedSearchId, ActiveChannelsRequest(channels))
      updatedChannels.channels.toSet()
    }
  }

  /**
   * Builds the filter map sent to the server from the query's own API parameters.
   */
  private fun createFulfillmentApiFilters(searchQuery: SearchQuery): LinkedHashMap<String, String> {
    val filters = searchQueryToApiParameterConverter.convertToApiParameterMap(searchQuery)
    // without any location filter in Austria, search in all federal states
    if (!filters.containsKey("localizationGeoHierarchy") &&
      (!filters.containsKey("countryCode") || filters["countryCode"] == "AT") &&
      !filters.containsKey("shapeId") &&
      !filters.containsKey("zipCode")
    ) {
      // For example, a query with only a price filter and no country gets every federal state id,
      // comma-joined. A query with a zip code, a shape or a non-AT country code is left unchanged.
      filters["localizationGeoHierarchy"] = Location.ALL_FEDERAL_STATES.joinToString(",") { it.id }
    }
    return filters
  }

  suspend fun createLastSearch(name: String, searchQuery: SearchQuery): ApiResult<SearchQuery> {

    val request = CreateLastSearchRequest(
      label = name,
      filter = createFulfillmentApiFilters(searchQuery)
    )

    return safeApiCall("could not createLastSearch") {
      savedSearchApi.createLastSearch(request)
      // The createLastSearch response is not read, so the result is a copy of the caller's query.
      searchQuery.copy()
    }
  }

  suspend fun createSavedSearch(title: String, id: String, searchQuery: SearchQuery): ApiResult<SearchQuery> {

    val request = CreateSavedSearchRequest(
      label = id,
      title = title,
      filter = createFulfillmentApiFilters(searchQuery),
      channels = listOf(Channel.PUSH.restapiName)
    )

    return safeApiCall("could not createSavedSearch") {
      val createdSearch = savedSearchApi.createSavedSearch(request)

      // The returned query carries the id the server assigned, which later calls such as
      // deleteSavedSearch take.
      searchQuery.copy(savedSearchId = createdSearch.id)
    }
  }

  suspend fun deleteSavedSearch(searchId: String): ApiResult<Unit> {
    return safeApiCall("could not deleteSavedSearch") {
      savedSearchApi.deleteSavedSearch(searchId)
    }
  }

  suspend fun latestSearch(): ApiResult<SearchQuery?> {
    return safeApiCall("could not retrieve latest search: ") {
      // A missing body yields Success(null), not a failure.
      savedSearchApi.latestSearch().body()?.let {
        apiParameterToSearchQueryConverter.createSearchQueryFromDto(it)
      }
    }
  }

  // Runs the call, turning unsuccessful responses and thrown errors into failures;
  // errors are logged unless their class or HTTP code is ignored.
  private inline fun <T> safeApiCall(
    message: String,
    ignoredExceptions: List<Class<*>> = emptyList(),
    ignoredHttpCodes: List<Int> = emptyList(),
    block: () -> T
  ): ApiResult<T> {
    val converter = apiExceptionConverter
    return try {
      val result = block()
      // This check applies only when the block itself returns a Response. If the converter returns
      // null for it, the response still counts as success.
      if (result is Response<*> && !result.isSuccessful) {
        val apiException = ApiExceptionConverter.convert(result)
        if (apiException != null) {
          return ApiResult.Failure(apiException)
        }
      }
      ApiResult.Success(result)
    } catch (e: Throwable) {
      // Cancellation must propagate to keep structured concurrency intact, so it bypasses logging
      // and conversion.
      if (e is CancellationException) throw e
      val ignored = ignoredExceptions.any { it.isAssignableFrom(e.javaClass) } ||
        (e is HttpException && ignoredHttpCodes.any { e.code() == it })
      if (!ignored) {
        Logger.e(Throwable(e), message)
      }
      // The failure is built even for ignored errors; ignoring only suppresses the log line.
      ApiResult.Failure(converter.convert(message, e))
    }
  }
}
