/*
 * Cleans up stored app data from a background worker. The manager lazily fetches the WorkManager
 * instance for its context. The nested CoroutineWorker, when run, takes its dependencies from the
 * application component. It then deletes expose children and search executions older than their
 * cutoffs, and wipes the app's cache directories once the last recorded use is more than fourteen
 * days old.
 */
package at.is24.mobile.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.domain.persistence.ExposeParser
import at.is24.mobile.expose.section.children.ChildrenDatabase
import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.ScoutPersistence
import java.time.Duration
import javax.inject.Inject

class HouseKeeperManager(context: Context) {
    val workManager by lazy {
        WorkManagerImpl.getInstance(context)
    }

    class WillyTheHouseKeeper(
        private val context: Context,
        params: WorkerParameters,
    ) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            val component = (applicationContext as RequesterApplication).component
            // The lateinit fields are filled here from the component's providers; every later step
            // reads them, so these assignments must stay first.
            childrenDatabase = ChildrenDatabase(
                component.exposeParserProvider.get() as ExposeParser,
                component.provideScoutPersistenceProvider.get() as ScoutPersistence,
                CuckooClock(),
            )
            newHitsRepository = component.newHitsRepositoryImplProvider.get() as NewHitsRepository
            sharedPrefs = component.providePreferencesServiceProvider.get() as PreferencesServiceImpl
            Logger.facade.d("Then, grease me up woman!")

            val ageOfCache = Duration.ofDays(14)

            // drop expose children that were not accessed within the cache age
            val childrenThreshold = System.currentTimeMillis() - ageOfCache.toMillis()
            Logger.facade.d("cleaning up Expose children older than $childrenThreshold")
            // Example: at 1,700,000,000,000 ms the threshold is 1,700,000,000,000 − 1,209,600,000
            // = 1,698,790,400,000, and rows with a smaller last_access are removed.
            childrenDatabase.scoutPersistence.execPlainSQL(
                "DELETE FROM 'children' WHERE `last_access` < $childrenThreshold",
            )
            newHitsRepository.cleanUpOldSearchExecutions(Duration.ofDays(90))

            Logger.facade.d("Checking the cache!")

            // A stored 0, or a missing key defaulting to 0, means no last-use date is known, and
            // the check below skips the wipe.
            val lastUsedDate = sharedPrefs.sharedPreferences.getLong("last_used_date_key", 0L)
            val expireTimeStamp = ageOfCache.toMillis()
            val currentTimeStamp = System.currentTimeMillis()

            // A last use 15 days back is below now minus 14 days, so both cache directories are
            // deleted.
            if (lastUsedDate != 0L && lastUsedDate < currentTimeStamp - expireTimeStamp) {
                Logger.facade.d("Deleting the cache!")
                context.cacheDir?.deleteRecursively()
                context.externalCacheDir?.deleteRecursively()
            }

            // Reached whenever the steps above return normally; an exception from them leaves
            // doWork instead.
            return Result.success()
        }

        @Inject
        internal lateinit var childrenDatabase: ChildrenDatabase

        @Inject
        internal lateinit var newHitsRepository: NewHitsRepository

        @Inject
        internal lateinit var sharedPrefs: PreferencesServiceImpl
    }
}
