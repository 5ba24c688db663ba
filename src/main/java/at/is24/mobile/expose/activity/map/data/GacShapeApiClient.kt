/*
 * Wraps the two suspend calls of GacShapesApi so that callers get an ApiResult instead of an
 * exception. A response becomes Success. Any other throwable is logged and turned into a Failure
 * by apiExceptionConverter, using the same message string for both.
 */
package at.is24.mobile.expose.activity.map.data

import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import kotlin.coroutines.cancellation.CancellationException

class GacShapeApiClient(
    private val gacShapesApi: GacShapesApi,
    private val apiExceptionConverter: ApiExceptionConverter
) {

    suspend fun getShapeForRegion(federalState: String): ApiResult<GacShape> {
        val errorMessage = "could not getShapeForRegionSingle"
        return try {
            ApiResult.Success(gacShapesApi.getShapeForRegion(federalState))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates; the Throwable catch below
            // would otherwise swallow it and report a cancelled call as a Failure.
            throw e
        } catch (e: Throwable) {
            Logger.e(Throwable(e), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }

    /**
     * Same wrap-and-convert pattern as getShapeForRegion, differing only in the endpoint called
     * and the message.
     */
    suspend fun getShapeForZipCode(zipCode: Int): ApiResult<GacShape> {
        val errorMessage = "could not getShapeForZipCodeSingle"
        return try {
            ApiResult.Success(gacShapesApi.getShapeForZipCode(zipCode))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.e(Throwable(e), errorMessage)
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }
}
