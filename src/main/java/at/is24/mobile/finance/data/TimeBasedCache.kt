/*
 * Abstract base for caches tied to a time unit, carrying a fixed interval of 30 and a wall-clock
 * millisecond time provider.
 */
package at.is24.mobile.finance.data

import java.util.Date

abstract class TimeBasedCache<T>(val timeUnit: TimeUnit) {
    val currentTime: TimeProvider = DefaultTimeProvider()
    val interval: Int = 30

    enum class TimeUnit {
        Seconds,
        Minutes,
        Hours,
        Days,
    }

    interface TimeProvider {
        fun currentTime(): Long
    }

    class DefaultTimeProvider : TimeProvider {
        override fun currentTime(): Long = Date().time
    }
}
