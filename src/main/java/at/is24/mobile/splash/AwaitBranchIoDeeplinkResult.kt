/*
 * Suspends the splash presenter until the Branch.IO wrapper resumes the continuation stored on it,
 * returning that boolean result, or false if the wait throws.
 */
package at.is24.mobile.splash

import at.is24.mobile.log.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun SplashPresenter.awaitBranchIoDeeplinkResult(): Boolean {
    Logger.d("Waiting Branch.IO deeplink result")
    return try {
        suspendCancellableCoroutine { continuation ->
            branchIoWrapper.branchIoInitFinishedContinuation = continuation
        }
    } catch (ex: Exception) {
        // Cancellation also yields false but is not logged as an error.
        if (ex !is CancellationException) Logger.e(ex, "Could not start Branch.IO")
        false
    }
}
