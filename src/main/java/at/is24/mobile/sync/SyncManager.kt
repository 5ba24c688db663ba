/*
 * Schedules WorkManager jobs for syncing favourites and saved searches and for refreshing the
 * sign-in token. Periodic jobs go through enqueuePeriodic under fixed unique names with a
 * connected-network constraint. startSyncNow runs both sync workers once, right away.
 */
package at.is24.mobile.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import at.is24.mobile.common.services.SyncService
import at.is24.mobile.user.UserDataRepository
import java.util.concurrent.TimeUnit

/**
 * Schedules the background sync of favourites and saved searches, and the sign-in token refresh.
 */
class SyncManager(private val userDataRepository: UserDataRepository, val context: Context) : SyncService {

    /**
     * Each access calls WorkManager.getInstance with the stored context.
     */
    val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    /**
     * Login is checked only at call time. When the user is logged out, this call schedules no
     * token refresh and does not touch one already queued.
     */
    fun schedulePeriodicSync(intervalMinutes: Long) {
        enqueuePeriodic("ExposeSync", ExposeSyncWorker::class.java, intervalMinutes)
        enqueuePeriodic("SearchSync", SearchSyncWorker::class.java, intervalMinutes)
        if (userDataRepository.isUserLoggedIn()) {
            enqueuePeriodic("AuthTokenRefresh", AuthTokenRefreshWorker::class.java, intervalMinutes)
        }
    }

    override fun startSyncNow() {
        // The two one-time requests start together, with no order between them. Only the search
        // sync gets forceRefresh set to true.
        workManager.beginWith(
            listOf(
                OneTimeWorkRequest.Builder(ExposeSyncWorker::class.java).build(),
                OneTimeWorkRequest.Builder(SearchSyncWorker::class.java)
                    .setInputData(workDataOf("forceRefresh" to true)).build(),
            ),
        ).enqueue()
    }

    private fun enqueuePeriodic(name: String, worker: Class<out ListenableWorker>, intervalMinutes: Long) {
        // WorkManager enforces a minimum periodic interval of 15 minutes, so a value of 5 still
        // runs about every 15 minutes.
        val request = PeriodicWorkRequest.Builder(worker, intervalMinutes, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // With UPDATE, calling this again under the same name changes the existing periodic work
        // instead of adding a second copy.
        workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
