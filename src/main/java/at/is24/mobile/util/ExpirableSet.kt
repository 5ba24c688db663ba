package at.is24.mobile.util

/**
 * A set whose entries count as absent once expiryMillis have passed since they were put.
 */
class ExpirableSet<T>(private val expiryMillis: Long) {
    /** Entry to the time (epoch millis) it was put. */
    val delegate = HashMap<T, Long>()

    fun put(value: T, timeMillis: Long = System.currentTimeMillis()) {
        delegate[value] = timeMillis
    }

    operator fun contains(value: T): Boolean {
        val putAt = delegate[value] ?: return false
        if (System.currentTimeMillis() - putAt < expiryMillis) return true
        delegate.remove(value)
        return false
    }
}
