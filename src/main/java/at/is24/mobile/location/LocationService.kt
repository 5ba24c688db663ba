/*
 * Holds the one-day timeout that LocationServiceImpl uses for its location cache.
 */
package at.is24.mobile.location

import java.time.Duration

interface LocationService {
    companion object {
        val cacheTimeout: Duration = Duration.ofDays(1)
    }
}
