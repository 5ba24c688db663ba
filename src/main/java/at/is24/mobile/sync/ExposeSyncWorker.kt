/*
 * Runs the favorite sync as WorkManager work. doWork takes the expose service and connection
 * manager from the application component and returns retry while offline. Otherwise it runs the
 * internal favorite sync on the service implementation. An ApiException from that sync is logged
 * and reported as success, so the work is neither retried nor failed. Any other exception ends the
 * work as failure.
 */
package at.is24.mobile.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import javax.inject.Inject

public class ExposeSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * Assigned from the application component at the start of each doWork call, so it is usable
     * only once doWork has begun.
     */
    @set:Inject
    public lateinit var exposeService: ExposeService

    @set:Inject
    public lateinit var connectionManager: AndroidConnectionManager

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result {
        Logger.d("ExposeSyncWorker starts work with id $id: $tags")
        // The cast assumes the Application class is RequesterApplication and throws otherwise.
        val component = (applicationContext as RequesterApplication).component
        exposeService = component.provideExposeServiceProvider.get() as ExposeService
        connectionManager = component.provideConnectionManagerProvider.get() as AndroidConnectionManager
        // Returning retry lets WorkManager run the work again later instead of attempting the sync
        // without a connection.
        if (!connectionManager.isConnectedOrConnecting()) {
            Logger.w("postponing ExposeSyncWorker because we do not have internet connection ATM")
            return Result.retry()
        }
        try {
            (exposeService as ExposeServiceImpl).internalFavoriteSync()
        } catch (ae: ApiException) {
            Logger.e(ae, "could not execute syncNow on ExposeService because of ApiException -> ignoring until next sync")
            return Result.success()
        } catch (e: Exception) {
            Logger.e(e, "could not execute syncNow on ExposeService")
            return Result.failure()
        }

        return try {
            Logger.d("ExposeSyncWorker finished work (#%s)", this.id)
            Result.success()
        } catch (ae: ApiException) {
            Logger.e(ae, "could not execute syncNow on ExposeService because of ApiException -> ignoring until next sync")
            Result.success()
        } catch (e: Exception) {
            Logger.e(e, "could not execute syncNow on ExposeService")
            Result.failure()
        }
    }
}
