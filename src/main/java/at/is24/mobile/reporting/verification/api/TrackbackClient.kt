/*
 * Sends one trackback event and returns the outcome as an ApiResult, so no error escapes except
 * cancellation. postEvent wraps the session name and the app version's full name in a
 * TrackbackSession, then nests that with the tracking data in a TrackbackEvent. It posts the event
 * through TrackbackApi under the given session id. Any failure other than cancellation is logged
 * unless filtered, and is then converted into a Failure.
 */
package at.is24.mobile.reporting.verification.api

import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.ApiExceptionConverter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class TrackbackClient(
    private val trackbackApi: TrackbackApi,
    private val appVersion: ApplicationVersion,
    private val apiExceptionConverter: ApiExceptionConverter,
) {

    @Suppress("SameParameterValue")
    suspend fun postEvent(
        sessionId: String,
        trackingType: String,
        trackingEvent: Map<String, String>,
        sessionName: String,
    ): ApiResult<Unit> {
        // The same message goes to the log and into the converted failure.
        val errorMessage = "Failed to post trackback information"
        // Failures matching these exception types or HTTP codes are not logged
        val ignoredExceptions = emptyList<Class<*>>()
        val ignoredHttpCodes = emptyList<Int>()
        return try {
            val sessionInfo = TrackbackSession(
                sessionName = sessionName,
                appVersion = appVersion.fullName(),
            )
            val bodyPayload = TrackbackEvent(
                trackingEvent = trackingEvent,
                trackingType = trackingType,
                sessionInfo = sessionInfo,
            )

            trackbackApi.postEvent(sessionId, bodyPayload)
            ApiResult.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The HTTP status check applies only to HttpException; other failures are filtered by
            // class alone.
            val ignored = ignoredExceptions.any { it.isAssignableFrom(e.javaClass) } ||
                (e is HttpException && ignoredHttpCodes.any { e.code() == it })
            if (!ignored) {
                Logger.e(Throwable(e), errorMessage)
            }
            // The failure is returned whether or not it was logged, so the caller always learns of
            // it.
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
    }
}
