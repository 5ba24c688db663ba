package at.is24.mobile.common.services

import java.time.Duration

interface NewHitsRepository {
    companion object {
        /**
         * A shared five-minute duration, read without an instance, for cache expiry.
         */
        val cacheTimeout: Duration = Duration.ofMinutes(5L)
    }
}
