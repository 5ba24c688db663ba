package at.is24.mobile.booting

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.util.AppVersionChecker
import at.is24.mobile.common.InstallReferrerHelper
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.log.Logger
import at.is24.mobile.notification.reengage.UserReEngagementUseCase
import at.is24.mobile.notification.reengage.UserReEngagementWorker
import at.is24.mobile.notification.welcome.WelcomeNotificationUseCase
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.util.cache.CacheHelper
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs each boot feature once per process, on first demand, and tells who waits when it is done.
 * A feature that fails is logged and still counts as done, so a start never waits on it forever.
 */
class BootingServiceImpl(
    val context: Context,
    val versionChecker: AppVersionChecker,
    val cacheHelper: CacheHelper,
    val sharedPrefs: PreferencesServiceImpl,
    val firebaseClient: FirebaseClientImpl,
    val firebaseRemoteConfigInitializer: FirebaseRemoteConfigInitializer,
    val userReEngagementUseCase: UserReEngagementUseCase,
    val welcomeNotificationUseCase: WelcomeNotificationUseCase,
    val consentController: UsercentricConsentController,
    val installReferrerHelper: InstallReferrerHelper,
    val userLanguage: UserLanguage,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : BootingService {

    private val done = MutableStateFlow<Set<BootFeature<Boolean>>>(emptySet())
    private val mutex = Mutex()

    fun supportsRequiredBootFeatures(requiredFeatures: Set<BootFeature<Boolean>>): Boolean =
        done.value.containsAll(requiredFeatures)

    /**
     * Runs the features of [requiredFeatures] that have not run yet, in declaration order, then
     * hands [onResult] the features done so far and returns them.
     */
    suspend fun bootFeatures(
        requiredFeatures: Set<BootFeature<Boolean>>,
        onResult: (Set<BootFeature<Boolean>>) -> Unit,
    ): Set<BootFeature<Boolean>> {
        val result = mutex.withLock {
            BootingFeature.entries.filter { it in requiredFeatures && it !in done.value }.forEach { feature ->
                try {
                    withContext(backgroundDispatcherProvider.backgroundDispatcher) { boot(feature) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.e(e, "STARTUP - boot feature $feature failed")
                }
                done.value = done.value + feature
            }
            done.value
        }
        onResult(result)
        return result
    }

    /** Boots [features] where no one has yet and suspends until all of them are done. */
    suspend fun awaitFeatures(features: Set<BootFeature<Boolean>>) {
        bootFeatures(features) {}
        done.first { it.containsAll(features) }
    }

    private suspend fun boot(feature: BootingFeature) {
        Logger.d("STARTUP - booting $feature")
        when (feature) {
            BootingFeature.VERSION_INFO_DONE -> {
                // Each start records its day of use, which the house keeper reads (the older splash did this).
                sharedPrefs.sharedPreferences.edit().putLong("last_used_date_key", System.currentTimeMillis()).apply()
                if (versionChecker.isNewInstall.value) {
                    installReferrerHelper.trackFirstInstall(context)
                }
                scheduleJobs()
                // After the jobs, which read the first start; the introduction shows on this start only.
                versionChecker.refreshVersionInfo()
            }
            BootingFeature.FIREBASE_REMOTE_CONFIG_DONE -> withTimeoutOrNull(REMOTE_CONFIG_TIMEOUT_MS) {
                firebaseRemoteConfigInitializer.firebaseRemoteConfig.fetchAndActivate().await()
            }
            BootingFeature.FIREBASE_BIGDATA_ENABLE_DISABLE -> firebaseClient.firebaseMessaging
                .setDeliveryMetricsExportToBigQuery(firebaseClient.trackingPreference.enabled(Vendor.FirebaseMessaging))
            BootingFeature.FIREBASE_SUBSCRIBED_DONE -> firebaseClient.subscribeToTopic(FirebaseTopic.APP_STARTED)
            BootingFeature.CONSENT_INITIALIZED -> consentController.awaitReadyState()
        }
    }

    /**
     * A new install schedules the new-user re-engagement job (if enabled), any other start cancels
     * a pending one; the first start schedules the welcome notification.
     */
    private fun scheduleJobs() {
        val workManager = userReEngagementUseCase.workManager
        if (versionChecker.isNewInstall.value) {
            if (!userReEngagementUseCase.chameleon.get(ScoutConfig.NOTIFICATION_USER_REENGAGEMENT_ENABLED)) {
                Logger.d("Disabled: User re-engagement notification was not scheduled")
            } else {
                // Two days is 2880 minutes.
                val jobDelay = TimeUnit.DAYS.toMinutes(2)
                val jobForNewUser = OneTimeWorkRequest.Builder(UserReEngagementWorker::class.java)
                    .addTag("new-user")
                    .setInitialDelay(jobDelay, TimeUnit.MINUTES)
                    .setConstraints(UserReEngagementUseCase.CONSTRAINTS)
                    .build()
                // KEEP: later starts of the same new install leave the first schedule in place.
                workManager.enqueueUniqueWork("new-user", ExistingWorkPolicy.KEEP, jobForNewUser)
                Logger.d("Scheduled job for new user in $jobDelay minutes from now.")
            }
        } else {
            workManager.cancelUniqueWork("new-user")
            Logger.d("Cancelled job for new user.")
        }
        if (versionChecker.preferences.sharedPreferences.getBoolean("first_start", true)) {
            welcomeNotificationUseCase.scheduleWelcomeNotificationJob()
        }
    }

    private companion object {
        const val REMOTE_CONFIG_TIMEOUT_MS = 3000L
    }
}
