package at.is24.mobile.common.services

import at.is24.mobile.push.registration.TokenHolder

/**
 * Registers this device's push token with the push server, and the signed-in user with it.
 */
interface PushRegistrationService {
    /** [fcmToken]: the token Firebase handed over (onNewToken); without it, Firebase is asked for it. */
    suspend fun updatePushToken(force: Boolean, fcmToken: String? = null): TokenHolder

    suspend fun registerSsoIdWithServer(accessToken: String): Boolean

    suspend fun pushServiceDeviceId(): String

    suspend fun pushServiceDeviceIdJwt(): String
}
