/*
 * Starts five start-up coroutines in the receiver scope so they run concurrently; none of them is
 * awaited here.
 */
package at.is24.mobile.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the start-up jobs concurrently in this scope and returns the last one.
 */
internal fun CoroutineScope.launchBindJobs(
    presenter: SplashPresenter,
    intentExtras: Map<String, Any?>,
    consentControllerJob: Deferred<Unit>,
    view: SplashView,
    branchIoJob: Deferred<Boolean>,
): Job {
    launch { presenter.upgradeCacheAndScheduleJobs() }
    launch { presenter.subscribeToAppStartedTopic() }
    launch { presenter.reportAppStart(intentExtras) }
    launch { presenter.waitForConsentAndShowLoading(consentControllerJob, view) }
    // Only the Branch.IO wait job is returned, so callers can join it; the other four keep running
    // in the scope.
    return launch { presenter.waitForBranchIoJob(branchIoJob) }
}
