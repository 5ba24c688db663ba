package at.is24.mobile.notification.welcome

import android.app.Application
import android.app.NotificationManager

import androidx.core.app.NotificationCompat

import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingConstants

import com.squareup.moshi.JsonScope

class WelcomeNotificationNotifier(
  private val application: Application,
  private val reporting: Reporting,
  private val notificationManager: NotificationManager,
  private val builderFactory: CommonNotificationBuilderFactory,
) {

  /**
   * The type chooses the body text, the tap extra and the tracking id.
   */
  fun displayMessage(type: MessageType) {
    val channel = NotificationChannelHelper.CHANNEL_REENGAGEMENT
    val channelId = channel.id
    val notificationTitle = application.getString(R.string.welcome_push_notification_title)
    val notificationBody = application.getString(type.messageResId)
    val notificationId = WELCOME_PUSH_NOTIFICATION_ID

    builderFactory.builder(channel.id).run {
      setAutoCancel(true)
      setContentIntent(
        JsonScope.`toUniqueActivityPendingIntent$default`(
          application,
          MainActivityImpl.createLaunchIntent(application, null)
            .putExtra("override.app.start.from.local.welcome.notification.type", type.trackingId)
        )
      )
      setContentText(notificationBody)
      setContentTitle(notificationTitle)
      setVisibility()

      setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(notificationBody)
      )

      val notification = build()
      // The fixed id means a new welcome notification replaces the previous one.
      notificationManager.notify(channelId, notificationId, notification)

      // This is tracked only after notify returns. A trackingId "x" gives the action
      // "notification_welcome_x_sent".
      reporting.trackEvent(
        FirebaseReportingEvent(
          category = ReportingConstants.EventCategories.Notification,
          action = "notification_welcome_${type.trackingId}_sent",
          screenName = "notification",
        )
      )
    }
  }

  companion object {
    /**
     * Must differ from the re-engagement id, or the two would replace each other on the shared
     * channel.
     */
    const val WELCOME_PUSH_NOTIFICATION_ID = 15587
  }
}
