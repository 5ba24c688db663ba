/*
 * Reads the first-start flag from the version checker, then waits for the consent job, passing the
 * view for loading.
 */
package at.is24.mobile.splash

import kotlinx.coroutines.Deferred

/**
 * Wait for Consent Controller
 */
internal suspend fun SplashPresenter.waitForConsentAndShowLoading(consentControllerJob: Deferred<Unit>, view: SplashView) {
    val isFirstStart = versionChecker.isFirstStart()
    waitForConsentControllerAndShowLoadingIfNotReadySoon(consentControllerJob, view, isFirstStart)
}
