/*
 * Fetches at most one top property for the regions of a search query and maps it to a result list
 * item. Location ids and a use type are taken from the query. The API is called only when some ids
 * remain. Every failure or skipped request ends as null after logging, so callers only need to
 * check for null.
 */
package at.is24.mobile.resultlist.topproperty

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem
import at.is24.mobile.networking.api.valueOrDefault
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class TopPropertyRepository(
    private val api: TopPropertyApi,
    private val apiExceptionConverter: ApiExceptionConverter,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun getTopPropertyForRegion(searchQuery: SearchQuery): ResultListItem.TopProperty? {
        // Country-type locations are dropped. For example, ids 10 (country), 20 and 30 give
        // "20,30". A query with only countries or no locations gives an empty or null string, and
        // no request is made.
        val locationIds = searchQuery.locations?.locations
            ?.filter { !it.isCountryType }
            ?.map { it.id }
            ?.joinToString(",")

        val world = SearchWorld.fromCriterias(searchQuery) ?: SearchWorld.fromRealEstateTypes(searchQuery)
        // Criteria take precedence over real estate types, and RESIDENTIAL is used when neither
        // yields a world.
        val useType = (world ?: SearchWorld.RESIDENTIAL).restapiName

        val result: ApiResult<TopPropertyDto>? = if (locationIds.isNullOrBlank()) {
            null
        } else {
            val errorMessage = "Could not get TopProperty for $searchQuery"
            // HTTP codes that are not logged as errors
            val ignoredHttpCodes = listOf(404)
            try {
                ApiResult.Success(
                    api.getTopPropertyForRegion(
                        resolvePositionId = locationIds,
                        useType = useType
                    )
                )
            } catch (e: Throwable) {
                // Rethrown so that coroutine cancellation propagates instead of becoming a failure
                // result.
                if (e is CancellationException) throw e
                // A 404 skips error logging but still becomes a failure result below.
                if (!(e is HttpException && e.code() in ignoredHttpCodes)) {
                    Logger.e(Throwable(e), errorMessage)
                }
                ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
            }
        }

        val topProperty = result
            ?.valueOrDefault(null)
            ?.toTopProperty(useType = useType)

        // A null outcome is logged as a warning, whether the request was skipped or the call
        // failed.
        if (topProperty != null) {
            Logger.i(
                "getTopPropertyForRegion: " +
                    "useType=$useType " +
                    "locations/resolvePositionId=$locationIds -> " +
                    "$topProperty",
            )
        } else {
            Logger.w(
                "getTopPropertyForRegion: " +
                    "useType=$useType " +
                    "locations/resolvePositionId=$locationIds failed",
            )
        }

        return topProperty
    }
}
