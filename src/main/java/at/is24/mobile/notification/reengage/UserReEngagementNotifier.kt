/*
 * Posts the re-engagement notification on the re-engagement channel, with the app name as title
 * and a fixed text as body in both the collapsed line and the expanded big-text style. Tapping it
 * opens the main activity with a flag marking a launch from this notification.
 */
package at.is24.mobile.notification.reengage

import android.app.Application
import android.app.NotificationManager

import androidx.core.app.NotificationCompat

import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.toUniqueActivityPendingIntent

class UserReEngagementNotifier(
  private val application: Application,
  val notificationManager: NotificationManager,
  private val builderFactory: CommonNotificationBuilderFactory,
) {

  fun notifyUser() {
    val channel = NotificationChannelHelper.CHANNEL_REENGAGEMENT
    val channelId = channel.id
    val notificationBody = application.getString(R.string.user_re_engagement_notification_text)
    val notificationTitle = application.getString(R.string.app_name)
    // id passed to notify() to identify the re-engagement notification
    val notificationId = 15687

    builderFactory.builder(channel.id).run {
      setAutoCancel(true)
      setContentIntent(
        MainActivityImpl.createLaunchIntent(application, null)
          .putExtra("override.app.start.from.local.reengagement.notification", true)
          .toUniqueActivityPendingIntent(application)
      )
      setContentText(notificationBody)
      setContentTitle(notificationTitle)
      // Public visibility lets the full content show on the lock screen.
      setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

      setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(notificationBody)
      )

      val notification = build()
      // Using the channel id as tag together with the fixed id makes a new post replace one still
      // shown rather than stack beside it.
      notificationManager.notify(channelId, notificationId, notification)
    }
  }
}
