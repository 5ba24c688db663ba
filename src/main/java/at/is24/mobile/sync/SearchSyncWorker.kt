/*
 * Refreshes the search cache as WorkManager work. doWork fetches the search service and connection
 * manager from the application component and asks for a retry while offline. It then reads the
 * forceRefresh input flag to choose between a forced cache sync and an optional one. Any exception
 * from either path is logged and ends the work as failure.
 */
package at.is24.mobile.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.log.Logger
import at.is24.mobile.search.services.SearchServiceImpl

public class SearchSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    public lateinit var searchService: SearchService
    private lateinit var connectionManager: AndroidConnectionManager

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result {
        Logger.d("SearchSyncWorker starts work with id $id: $tags")
        val component = (applicationContext as RequesterApplication).component
        this.searchService = component.searchServiceImplProvider.get() as SearchService
        this.connectionManager = component.provideConnectionManagerProvider.get() as AndroidConnectionManager

        // Checked before the input is read, so an offline run never touches the cache.
        if (!connectionManager.isConnectedOrConnecting()) {
            Logger.w("postponing SearchSync because we do not have internet connection ATM")
            return Result.retry()
        }
        try {
            // Defaults to false when the work was enqueued without this key. For example, a
            // request with no input data goes to optionallySyncCache.
            val forceRefresh = inputData.getBoolean("forceRefresh", false)
            Logger.d("SearchSyncWorker syncing with force=$forceRefresh")
            if (forceRefresh) {
                (searchService as SearchServiceImpl).syncCache(true)
            } else {
                (searchService as SearchServiceImpl).optionallySyncCache()
            }
        } catch (e: Exception) {
            Logger.e(e, "could not execute syncNow on SearchService")
            return Result.failure()
        }

        return try {
            Logger.d("SearchSyncWorker finished work (#%s)", this.id)
            Result.success()
        } catch (e: Exception) {
            Logger.e(e, "could not execute syncNow on SearchService")
            Result.failure()
        }
    }
}
