/*
 * Refreshes the stored authentication data as WorkManager work. doWork first fills authClient from
 * the application component and then awaits the suspending refresh. It returns failure on any
 * exception, so the work is not retried.
 */
package at.is24.mobile.sync

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.log.Logger

import javax.inject.Inject

class AuthTokenRefreshWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Assigned by the injector call at the start of doWork, so it cannot be used before the work
     * runs.
     */
    @Inject
    lateinit var authClient: OktaAuthenticationClient

    override suspend fun doWork(): Result {
        Logger.d("AuthTokenRefreshWorker starts work with id $id: $tags")
        AuthTokenRefreshWorker_MembersInjector.injectAuthClient(
            this,
            (applicationContext as RequesterApplication).component.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
        )

        try {
            Logger.d("refreshing authentication data now")
            // Suspends the worker until the refresh has finished, so success is reported only
            // after the refresh completes.
            authClient.refreshAuthenticationDataSuspend()
        } catch (e: Exception) {
            Logger.e(e, "could not refresh authentication data")
            return Result.failure()
        }
        return Result.success()
    }
}
