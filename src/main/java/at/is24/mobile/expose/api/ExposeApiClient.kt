/*
 * Wraps the expose and expose statistics services so each load either returns its data or throws
 * an ApiException whose message names the failed call and expose id. loadExpose lets coroutine
 * cancellation pass through unchanged, and getLightExpose reuses it, turning its ApiException into
 * an ApiResult value.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import kotlinx.coroutines.CancellationException

class ExposeApiClient(
    private val exposeApi: ExposeApi,
    private val exposeStatisticsApi: ExposeStatisticsApi,
    private val converter: ApiExceptionConverter
) {
    @Throws(ApiException::class)
    suspend fun loadExpose(exposeId: String): Expose = try {
        exposeApi.getExpose(exposeId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw converter.convert("Cannot load expose '$exposeId'", e)
    }

    /**
     * The listing as a result, so that callers who don't handle errors need no try.
     */
    suspend fun getLightExpose(exposeId: ExposeId): ApiResult<Expose> = try {
        // Only ApiException needs catching here, because loadExpose converts every other failure
        // except cancellation, which propagates.
        ApiResult.Success(loadExpose(exposeId.value))
    } catch (e: ApiException) {
        ApiResult.Failure(e)
    }

    @Throws(ApiException::class)
    suspend fun loadChildren(exposeId: String) = try {
        exposeApi.getExposeChildren(exposeId).exposeList
    } catch (e: Exception) {
        throw converter.convert("Cannot load expose children for '$exposeId'", e)
    }

    @Throws(ApiException::class)
    suspend fun loadExposeStatistics(exposeId: String) = try {
        // The mapping to statistic data runs inside the try, so a failure there is converted as
        // well.
        exposeStatisticsApi.getExposeStatistics(exposeId).toExposeStatisticData()
    } catch (e: Exception) {
        throw converter.convert("Cannot load expose statistics for '$exposeId'", e)
    }

    @Throws(ApiException::class)
    suspend fun loadAdPartnerLinks(exposeId: String) = try {
        exposeApi.getAdPartnerLinksForExpose(exposeId).result
    } catch (e: Exception) {
        throw converter.convert("Could not get finance links for exposeId '$exposeId'", e)
    }
}
