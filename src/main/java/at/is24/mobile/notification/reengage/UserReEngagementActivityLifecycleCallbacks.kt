/*
 * On each activity creation, clears any posted re-engagement notification and, when a config flag
 * is on, enqueues a delayed one-time worker. The use case supplies every collaborator and holds
 * the shared state: the day of the most recent reschedule and a preference tracking whether the
 * push is scheduled or shown. Scheduling is skipped when isSameDayAs matches now against the last
 * reschedule, or once the preference reads "shown".
 */
package at.is24.mobile.notification.reengage

import android.app.Activity
import android.os.Bundle
import androidx.work.OneTimeWorkRequest
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.lifecycle.AbstractActivityLifecycleCallbacks
import at.is24.mobile.log.Logger
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class UserReEngagementActivityLifecycleCallbacks(private val useCase: UserReEngagementUseCase) :
    AbstractActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs before the flag check, so the notification with this tag and id is cancelled on
        // every activity creation, even when the feature is off.
        useCase.notifier.notificationManager.cancel(NotificationChannelHelper.CHANNEL_REENGAGEMENT.id, 15687)
        if (useCase.chameleon.get(ScoutConfig.NOTIFICATION_USER_REENGAGEMENT_ENABLED)) {
            val now = Calendar.getInstance()
            val isSameDay = useCase.isSameDayAs(now, useCase.dayOfRecentReschedule)
            val hasShownNotification =
                useCase.preferences.preferences.getString("returningUserPushState", "default") == "shown"
            // schedule at most once per day and only while the notification has not been shown yet
            if (!isSameDay && !hasShownNotification) {
                // Recorded before enqueueing, so later activity creations judged the same day skip
                // scheduling.
                useCase.dayOfRecentReschedule = now
                // 5 days converts to 7200 minutes.
                val delayMinutes = TimeUnit.DAYS.toMinutes(5L)
                val request = OneTimeWorkRequest.Builder(UserReEngagementWorker::class.java)
                    .addTag("returning-user")
                    .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                    .setConstraints(UserReEngagementUseCase.CONSTRAINTS)
                    .build()
                useCase.workManager.enqueueUniqueWork("returning-user", request)
                useCase.preferences.preferences.edit().putString("returningUserPushState", "scheduled").apply()
                Logger.d("Re-scheduled job for returning user in $delayMinutes minutes.")
            } else {
                Logger.d(
                    "Not scheduling job for returning user because isSameDay($isSameDay) " +
                        "or hasShownNotification($hasShownNotification)"
                )
            }
        }
    }
}
