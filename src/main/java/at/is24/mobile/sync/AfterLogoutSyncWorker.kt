/*
 * Runs after logout as WorkManager work. It deletes the locally stored favorites and then forces a
 * sync of the search cache. Both services are taken from the application component when the work
 * runs, and each is cast to its concrete implementation.
 */
package at.is24.mobile.sync

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.log.Logger
import at.is24.mobile.search.services.SearchServiceImpl

class AfterLogoutSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * This is set at the start of doWork and not by the constructor. Reading it before doWork runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var exposeService: ExposeService

    lateinit var searchService: SearchService

    override suspend fun doWork(): Result {
        Logger.d("AfterLogoutSyncWorker starts work with id #%s", id)

        val component = (applicationContext as RequesterApplication).component
        exposeService = component.provideExposeServiceProvider.get() as ExposeService
        searchService = component.searchServiceImplProvider.get() as SearchService

        // If deleting the favorites throws, the cache sync is skipped. Any exception returns
        // Result.failure, which WorkManager does not retry.
        try {
            (exposeService as ExposeServiceImpl).deleteAllLocalFavoritesSynchronous()
            (searchService as SearchServiceImpl).syncCache(true)
        } catch (e: Exception) {
            Logger.e(e, "AfterLogoutSyncWorker failed work (#%s)", id)
            return Result.failure()
        }

        Logger.d("AfterLogoutSyncWorker finished work (#%s)", id)
        return Result.success()
    }
}
