package at.is24.mobile.splash

/**
 * Upgrade cache and schedule jobs
 */
internal suspend fun SplashPresenter.upgradeCacheAndScheduleJobs() {
    // Suspends the caller until the cache check and job scheduling return.
    checkCacheUpgradeSavedVersionAndScheduleJobs()
}
