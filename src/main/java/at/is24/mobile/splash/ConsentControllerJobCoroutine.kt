/*
 * Waits up to ten seconds for the consent controller to become ready. On timeout it logs an error
 * and returns normally, so start-up goes on.
 */
package at.is24.mobile.splash

import at.is24.mobile.log.Logger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

class ConsentControllerJobCoroutine(private val presenter: SplashPresenter) {

    suspend fun run() {
        Logger.d("awaitReadyState()")
        val result = withTimeoutOrNull(
            timeMillis = 10.seconds.inWholeMilliseconds,
            block = { ConsentReadyStateCoroutine(presenter).run() }
        )

        if (result == null) {
            Logger.e(IllegalStateException("Timeout waiting for Consent Controller result"))
        }
    }
}
