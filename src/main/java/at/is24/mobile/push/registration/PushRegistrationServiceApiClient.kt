package at.is24.mobile.push.registration

import at.is24.mobile.networking.api.ApiResult

/**
 * The push registration server's calls as the registration service makes them.
 */
interface PushRegistrationServiceApiClient {
    suspend fun registerPushToken(tokenRequest: PushRegistrationServiceApi.TokenRequest): PushRegistrationServiceApi.TokenResponse

    suspend fun updatePushToken(is24DeviceId: String, tokenRequest: PushRegistrationServiceApi.TokenRequest)

    suspend fun announceLogin(accessToken: String, deviceJwtToken: String): ApiResult<Unit>
}
