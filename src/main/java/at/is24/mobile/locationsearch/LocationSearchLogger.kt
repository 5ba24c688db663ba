package at.is24.mobile.locationsearch

import at.is24.mobile.log.Logger

/**
 * Each case is a function of one argument, so it plugs into Rx chains as a callback.
 */
sealed class LocationSearchLogger : (Any?) -> Unit {

    object ERROR : LocationSearchLogger() {
        override fun invoke(p1: Any?) {
            Logger.e(p1 as Throwable)
        }
    }

    object INPUT : LocationSearchLogger() {
        override fun invoke(p1: Any?) {
            Logger.d("input string detected: '%s'", p1 as String)
        }
    }
}
