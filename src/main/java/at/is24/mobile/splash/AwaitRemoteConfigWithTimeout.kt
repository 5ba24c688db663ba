/*
 * Delegates to the presenter's Firebase Remote Config initialisation, suspending until it returns.
 */
package at.is24.mobile.splash

internal suspend fun SplashPresenter.awaitRemoteConfigWithTimeout() {
    initFirebaseRemoteConfigWithTimeout()
}
