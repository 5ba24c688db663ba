/*
 * Each time any activity is created, clears the re-engagement notification and, when the
 * NOTIFICATION_USER_REENGAGEMENT_ENABLED flag read through the use case's chameleon lookup is on,
 * schedules one WorkManager job that runs UserReEngagementWorker five days later. Scheduling is
 * skipped if it already happened on the same calendar day, per the use case's
 * dayOfRecentReschedule, or if the stored push state is "shown". Every reschedule replaces the
 * pending "returning-user" work, so the five-day delay restarts from the latest qualifying visit,
 * and the stored state becomes "scheduled".
 */
package at.is24.mobile.reporting.lifecycles

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder

import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.log.Logger
import at.is24.mobile.notification.reengage.UserReEngagementUseCase
import at.is24.mobile.notification.reengage.UserReEngagementWorker

import java.util.Calendar
import java.util.concurrent.TimeUnit

class UserReEngagementActivityLifecycleCallbacks(
    private val useCase: UserReEngagementUseCase
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs before the flag check, so the notification is dismissed on every activity creation
        // even with the feature off; cancel only removes a notification posted with this same
        // channel-id tag and numeric id.
        useCase.notifier.notificationManager.cancel(
            NotificationChannelHelper.CHANNEL_REENGAGEMENT.id,
            15687
        )
        val chameleonReturningUserEnabled: Boolean =
            useCase.chameleon[ScoutConfig.NOTIFICATION_USER_REENGAGEMENT_ENABLED]
        if (chameleonReturningUserEnabled) {
            val nowInstance = Calendar.getInstance()

            val recentRescheduleDay = useCase.dayOfRecentReschedule
            // Year and day of year are both compared, so day 365 of one year and day 365 of the
            // next count as different days; a null means no reschedule is recorded yet and counts
            // as not the same day.
            val isSameDay: Boolean = recentRescheduleDay != null &&
                recentRescheduleDay.get(Calendar.YEAR) == nowInstance.get(Calendar.YEAR) &&
                recentRescheduleDay.get(Calendar.DAY_OF_YEAR) == nowInstance.get(Calendar.DAY_OF_YEAR)
            val sharedPrefs = useCase.preferences

            // Any stored value other than "shown", including the "default" fallback for a missing
            // key, lets scheduling go ahead.
            if (!isSameDay &&
                sharedPrefs.preferences.getString("returningUserPushState", "default") != "shown"
            ) {
                // Recorded before enqueuing, so later activity creations on the same day only log
                // and skip instead of replacing the work again.
                useCase.dayOfRecentReschedule = nowInstance

                // Five days is 7200 minutes.
                val delayInMinutes = TimeUnit.DAYS.toMinutes(5)
                val reEngageRequest =
                    OneTimeWorkRequestBuilder<UserReEngagementWorker>()
                        .addTag("returning-user")
                        .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
                        .setConstraints(UserReEngagementUseCase.CONSTRAINTS)
                        .build()
                // REPLACE cancels any pending work under this unique name and enqueues the new
                // request, which restarts the delay.
                useCase.workManager.enqueueUniqueWork("returning-user", ExistingWorkPolicy.REPLACE, reEngageRequest)
                sharedPrefs.preferences.edit().putString("returningUserPushState", "scheduled").apply()
                Logger.d("Re-scheduled job for returning user in $delayInMinutes minutes.")
            } else {
                Logger.d(
                    "Not scheduling job for returning user because isSameDay($isSameDay) " +
                            "or hasShownNotification(${
                                sharedPrefs.preferences.getString("returningUserPushState", "default") == "shown"
                            })"
                )
            }
        }
    }

    // region unused

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    // endregion

}
