/*
 * Two logging callbacks usable wherever a (Any?) -> Unit is expected: one logs an error, the other
 * logs a detected input string.
 */
package at.is24.mobile.locationsearch

import at.is24.mobile.log.Logger

sealed class LocationSearchLogger : (Any?) -> Unit {

    object ERROR : LocationSearchLogger() {
        override fun invoke(error: Any?) {
            Logger.e(error as Throwable)
        }
    }

    object INPUT : LocationSearchLogger() {
        override fun invoke(input: Any?) {
            Logger.d("input string detected: '%s'", input as String)
        }
    }
}
