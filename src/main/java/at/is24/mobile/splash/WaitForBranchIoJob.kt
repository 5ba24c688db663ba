/*
 * Suspends while the presenter waits on the given Branch.IO deferred result.
 */
package at.is24.mobile.splash

import kotlinx.coroutines.Deferred

/**
 * Wait for Branch.IO Job
 */
internal suspend fun SplashPresenter.waitForBranchIoJob(branchIoJob: Deferred<Boolean>) {
    waitForBranchIoDeeplinkResult(branchIoJob)
}
