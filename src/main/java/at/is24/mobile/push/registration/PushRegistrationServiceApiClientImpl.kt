/*
 * Adapts PushRegistrationServiceApi to the client interface. Token registration and token update
 * pass straight through, so their errors reach the caller unchanged. announceLogin instead folds
 * both HTTP error statuses and thrown errors into an ApiResult.
 */
package at.is24.mobile.push.registration

import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import kotlin.coroutines.cancellation.CancellationException

class PushRegistrationServiceApiClientImpl(
    internal val api: PushRegistrationServiceApi,
    private val apiExceptionConverter: ApiExceptionConverter,
) : PushRegistrationServiceApiClient {

    override suspend fun registerPushToken(tokenRequest: PushRegistrationServiceApi.TokenRequest) = api.registerPushToken(tokenRequest)

    override suspend fun updatePushToken(is24DeviceId: String, tokenRequest: PushRegistrationServiceApi.TokenRequest) =
        api.updatePushToken(is24DeviceId, tokenRequest)

    override suspend fun announceLogin(accessToken: String, deviceIdJwt: String): ApiResult<Unit> {
        // The same text is used for the log entry and for the converted failure.
        val message = "could not login on backend"
        return try {
            // Sends the device JWT in the body and the access token as a Bearer Authorization
            // header.
            val response = api.announceAuthState(PushRegistrationServiceApi.AuthRequest(deviceIdJwt), "Bearer $accessToken")
            // An HTTP error status arrives as an unsuccessful Response, not as a thrown error.
            ApiExceptionConverter.convert(response)?.let { ApiResult.Failure<Unit>(it) } ?: ApiResult.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation must keep propagating so the coroutine actually stops, rather than
            // being reported as a login failure.
            if (e is CancellationException) throw e
            Logger.e(Throwable(e), message)
            ApiResult.Failure(apiExceptionConverter.convert(message, e))
        }
    }
}
