/*
 * Chooses the screen the app opens after the splash screen and hands that choice to the navigator.
 * navigate launches a coroutine on the background dispatcher that builds candidate commands from
 * intentExtras (an open-screen target, or a search notification that opens a result list or an
 * expose) and from the pending Branch.IO deep link. It takes the first non-null candidate, with a
 * fallback based on version and preference state, unless the APP_DISABLED config flag is set,
 * which forces the kill screen. The navigator is called on the main thread, and only after that is
 * the stored version updated. Private helpers clear the cache after upgrades, schedule or cancel
 * re-engagement and welcome notification work, and wait with timeouts on Branch.IO and consent
 * jobs.
 */
package at.is24.mobile.splash

import android.content.Context
import androidx.work.OneTimeWorkRequest
import at.is24.mobile.activation.VersionChecker
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.common.InstallReferrerHelper
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.config.ScoutLongConfig
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.deeplink.BranchIoWrapper
import at.is24.mobile.deeplink.DeepLinkDispatchResultNavigationCommand
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.home.HomeActivity
import at.is24.mobile.home.HomeState
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigator
import at.is24.mobile.nav.OpenScreenIntentDispatcher
import at.is24.mobile.notification.reengage.UserReEngagementUseCase
import at.is24.mobile.notification.reengage.UserReEngagementWorker
import at.is24.mobile.notification.welcome.WelcomeNotificationUseCase
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.push.search.SearchNotificationOpenIntentBuilder
import at.is24.mobile.push.search.SearchNotificationSource
import at.is24.mobile.reporting.FirebaseClient
import at.is24.mobile.reporting.consent.ConsentController
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.util.CacheHelper
import com.google.android.gms.internal.ads.zzdel
import com.valmelix.chameleon.Chameleon
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope itself, so navigate can launch work without a scope from the caller.
 */
@Suppress("LongParameterList")
internal class SplashPresenter(
    val applicationContext: Context,
    val navigator: Navigator,
    private val versionChecker: VersionChecker,
    private val cacheHelper: CacheHelper,
    private val sharedPrefs: PreferencesService,
    val firebaseClient: FirebaseClient,
    private val chameleon: Chameleon,
    private val reporting: Reporting,
    private val homeState: HomeState,
    val firebaseRemoteConfig: zzdel,
    private val userReEngagementUseCase: UserReEngagementUseCase,
    private val welcomeNotificationUseCase: WelcomeNotificationUseCase,
    val consentController: ConsentController,
    private val openScreenIntentDispatcher: OpenScreenIntentDispatcher,
    private val installReferrerHelper: InstallReferrerHelper,
    private val notificationIntentBuilder: SearchNotificationOpenIntentBuilder,
    private val branchIoWrapper: BranchIoWrapper,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : CoroutineScope {
    private val job = SupervisorJob()
    /**
     * The empty handler discards any exception that escapes a launched coroutine, so a failure
     * inside navigate neither crashes nor logs, and the navigation and version update after the
     * failure point are skipped.
     */
    private val handler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Coroutines launched here run on the background dispatcher, which is why every view or
     * navigator call below switches to Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext = backgroundDispatcherProvider.backgroundDispatcher + handler

    /**
     * navigate reads these extras inside its coroutine, so they must be set before calling it.
     * Missing keys simply yield no open-screen or notification command.
     */
    var intentExtras: Map<String, Any?> = emptyMap()

    private suspend fun checkCacheUpgradeSavedVersionAndScheduleJobs() {
        // The app cache is cleared only when the version checker reports an upgrade since the last
        // stored version.
        if (versionChecker.hasBeenUpgradedSinceLastUpdate()) {
            cacheHelper.clearAppCache(applicationContext)
        }

        // Only a new install schedules the re-engagement worker, and only if its config flag is
        // on. Any other start cancels that work.
        if (versionChecker.isNewInstall()) {
            if (
                userReEngagementUseCase.chameleon.get(ScoutConfig.NOTIFICATION_USER_REENGAGEMENT_ENABLED)
                    .not()
            ) {
                Logger.d("Disabled: User re-engagement notification was not scheduled")
            } else {
                // Two days converted to minutes gives 2 × 24 × 60 = 2880, which is the initial
                // delay passed with TimeUnit.MINUTES.
                val jobDelay = TimeUnit.DAYS.toMinutes(2)
                val jobForNewUser =
                    OneTimeWorkRequest.Builder(UserReEngagementWorker::class.java)
                        .addTag("new-user")
                        .setInitialDelay(jobDelay, TimeUnit.MINUTES)
                        .setConstraints(UserReEngagementUseCase.CONSTRAINTS)
                        .build()

                // The worker is enqueued under the same "new-user" name that is used for its tag.
                userReEngagementUseCase.workManager.enqueueUniqueWork("new-user", jobForNewUser)
                Logger.d("Scheduled job for new user in $jobDelay minutes from now.")
            }
        } else {
            userReEngagementUseCase.workManager.cancelUniqueWork()
            Logger.d("Cancelled job for new user.")
        }
        // The welcome notification check is independent of the install branch above, so both jobs
        // can be scheduled on the same start.
        if (versionChecker.isFirstStart()) {
            welcomeNotificationUseCase.scheduleWelcomeNotificationJob()
        }
    }

    // Gives Branch.IO a short time to deliver a deep link, then stops waiting for it
    private suspend fun waitForBranchIoDeeplinkResult(job: Job) {
        Logger.d("waiting for Branch.IO")
        delay(1200L)
        // If the job has already finished, nothing happens. Otherwise it is cancelled and this
        // method returns without waiting for the cancellation to finish.
        if (!job.isCompleted) {
            Logger.d("Branch.IO still loading - canceling")
            job.cancel()
        }
    }

    // Shows the loading indicator only if the consent controller is not ready within a second
    private suspend fun waitForConsentControllerAndShowLoadingIfNotReadySoon(
        job: Job,
        view: SplashView,
        showText: Boolean,
    ) {
        Logger.d("waiting for ConsentController")
        delay(1000L)
        // The indicator check runs before join, so the indicator only appears when consent takes
        // longer than 1000 ms.
        if (!job.isCompleted) {
            Logger.d("ConsentController still loading - showing indicator")
            withContext(Dispatchers.Main) { view.showLoading(showText) }
        }
        // join waits for completion or cancellation of the job, however long that takes.
        job.join()
        Logger.d("not waiting on ConsentController any more")
    }

    fun navigate(): Job {
        return launch {
            // A non-String value under "openscreen" is treated as absent, so no open-screen
            // command is built.
            val openScreenCommand = (intentExtras["openscreen"] as? String)
                ?.let { openScreenIntentDispatcher.getNavigationCommandForTarget(it, intentExtras) }
            // The notification command is built only when the intent marker key is present. A
            // missing or wrongly typed source or id makes the `as` casts throw, the catch below
            // logs it, and the command becomes null.
            val notificationCommand = if (intentExtras.containsKey("search.notification.intent")) {
                try {
                    val source = intentExtras["search.notification.source"] as SearchNotificationSource
                    val notificationId = (intentExtras["search.notification.id"] as Int)
                    val tag = (intentExtras["search.notification.tag"] as? String)
                    (intentExtras["search.notification.query"] as? SearchQuery)?.let { searchQuery ->
                        val inflatingSortingQuery = searchQuery.copy(sorting = Sorting.NEWEST)
                        val totalHits = (intentExtras["search.notification.hits"] as? Int)
                        // FULFILLMENT maps to the saved-search referrer and LASTSEARCH maps to the
                        // last-search referrer.
                        val referrer = when (source) {
                            SearchNotificationSource.FULFILLMENT -> ResultListReferrer.SAVED_SEARCH_NOTIFICATION
                            SearchNotificationSource.LASTSEARCH -> ResultListReferrer.LAST_SEARCH_NOTIFICATION
                        }
                        notificationIntentBuilder.SearchResultNavigatorCommand(
                            query = inflatingSortingQuery,
                            referrer = referrer,
                            notificationSource = source,
                            notificationId = notificationId,
                            notificationTag = tag,
                            totalHitsHint = totalHits
                        )
                    }
                        ?: (intentExtras["search.notification.exposeId"] as? ExposeId)?.let { exposeId ->
                            val openContact =
                                (intentExtras["search.notification.expose.openContact"] ?: false) as Boolean
                            val makeFav =
                                (intentExtras["search.notification.expose.makeFavorite"] ?: false) as Boolean
                            val referrer = when (source) {
                                SearchNotificationSource.FULFILLMENT -> ExposeReferrer.Fulfillment
                                SearchNotificationSource.LASTSEARCH -> ExposeReferrer.LastSearchNotification
                            }
                            notificationIntentBuilder.ExposeResultNavigatorCommand(
                                referrer = referrer,
                                exposeId = exposeId,
                                openContact = openContact,
                                makeFavorite = makeFav,
                                notificationSource = source,
                                notificationId = notificationId,
                                notificationTag = tag,
                            )
                        }
                } catch (e: Exception) {
                    Logger.e(e, "while starting app from last search notification! extras = $intentExtras")
                    null
                }
            } else null
            val deepLinkCommand = branchIoWrapper.deepLinkResult?.let { DeepLinkDispatchResultNavigationCommand(it) }
            // The deep link result is cleared after it is read, so a later navigate call does not
            // dispatch the same link again unless a new result arrives.
            branchIoWrapper.deepLinkResult = null

            val command: Navigator.Command =
                if (chameleon.get(ScoutConfig.APP_DISABLED)) {
                    KillScreenActivity.NavigationCommand
                } else {
                    // The priority order is open-screen target, then notification, then deep link,
                    // then the version-based fallback.
                    openScreenCommand ?: notificationCommand ?: deepLinkCommand ?: when {
                        // The fallback returns Introduction on first start. Otherwise it returns
                        // Home unless all of these hold: the version name contains "3.9.0", the
                        // app was upgraded since the last update, and the
                        // trust-token/fulfillment-id pair is not (present, absent). For example,
                        // version "3.9.0", upgraded, with a null trust token, leads to
                        // Introduction.
                        versionChecker.isFirstStart() -> IntroductionActivity.NavigationCommand

                        (
                            (
                                sharedPrefs.hashedDeviceIdTrustToken != null &&
                                    sharedPrefs.lastSearchFulfillmentId == null
                                ) ||
                                versionChecker.versionName.contains(other = "3.9.0").not()
                            ) ||
                            versionChecker.hasBeenUpgradedSinceLastUpdate().not() -> HomeActivity.NavigationCommand
                        else -> IntroductionActivity.NavigationCommand
                    }
                }

            Logger.d("navigating to $command")

            withContext(Dispatchers.Main) { navigator.navigate(command) }
            // updateVersion runs after the command has been chosen, so the first-start and upgrade
            // checks above read the version state as it was before this call.
            versionChecker.updateVersion()
        }
    }

}
