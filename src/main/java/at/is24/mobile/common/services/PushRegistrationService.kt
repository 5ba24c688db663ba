package at.is24.mobile.common.services

import at.is24.mobile.push.registration.TokenHolder

/**
 * Registers the device's push token with the push server.
 */
interface PushRegistrationService {
    suspend fun updatePushToken(force: Boolean): TokenHolder
}
