/*
 * Passes the application context to the install referrer helper's first-install tracking.
 */
package at.is24.mobile.splash

/**
 * Install referral tracking
 */
internal suspend fun SplashPresenter.trackFirstInstall() {
    installReferrerHelper.trackFirstInstall(applicationContext)
}
