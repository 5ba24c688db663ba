/*
 * Suspends until the consent controller reports its ready state, then logs that value.
 */
package at.is24.mobile.splash

import at.is24.mobile.log.Logger

class ConsentReadyStateCoroutine(private val presenter: SplashPresenter) {

    suspend fun run() {
        val ready = presenter.consentController.awaitReadyState()
        Logger.d("awaitReadyState() = $ready")
    }
}
