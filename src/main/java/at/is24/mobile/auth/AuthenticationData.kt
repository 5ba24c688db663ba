/*
 * Holds tokens with an absolute expiry in epoch milliseconds, and builds them from a relative
 * lifetime in seconds, where Long.MAX_VALUE means no expiry.
 */
package at.is24.mobile.auth

import java.util.concurrent.TimeUnit

/**
 * Data transfer class for authentication data.
 */
data class AuthenticationData(
    val accessToken: String,
    val refreshToken: String,
    val expiryTimeMillis: Long
) {
    /**
     * Expiry is inclusive, so data counts as expired at the exact expiry millisecond.
     */
    val isExpired get() = expiryTimeMillis <= now()

    companion object {
        const val EXPIRE_TIME_NEVER = Long.MAX_VALUE

        private fun now() = System.currentTimeMillis()

        fun createRelativeExpiryTime(
            accessToken: String,
            refreshToken: String,
            expiresInSeconds: Long,
            nowMillis: Long = now()
        ) = AuthenticationData(
            accessToken = accessToken,
            refreshToken = refreshToken,
            expiryTimeMillis = if (expiresInSeconds != Long.MAX_VALUE) {
                // Example: nowMillis 1000 and expiresInSeconds 60 give 61000.
                nowMillis + TimeUnit.SECONDS.toMillis(expiresInSeconds)
            } else {
                // Skips the addition, so isExpired stays false.
                Long.MAX_VALUE
            }
        )
    }
}
