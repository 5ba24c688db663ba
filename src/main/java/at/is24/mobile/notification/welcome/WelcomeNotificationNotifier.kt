/*
 * Posts one of three welcome notifications on the re-engagement channel and reports that it was
 * sent. The chosen MessageType supplies the body text and a tracking id, and that id goes into
 * both the tap intent's extra and the event action. Title, big-text style, auto-cancel and public
 * visibility are set the same way as for the re-engagement notifier.
 */
package at.is24.mobile.notification.welcome

import android.app.Application
import android.app.NotificationManager

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.toUniqueActivityPendingIntent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingConstants
import at.is24.mobile.common.reporting.ReportingEvent

class WelcomeNotificationNotifier(
  private val application: Application,
  private val reporting: Reporting,
  private val notificationManager: NotificationManager,
  private val builderFactory: CommonNotificationBuilderFactory,
) {

  fun displayMessage(type: MessageType) {
    val channel = NotificationChannelHelper.CHANNEL_REENGAGEMENT
    val channelId = channel.id
    val notificationTitle = application.getString(R.string.welcome_push_notification_title)
    val notificationBody = application.getString(type.messageResId)
    // All three types share id 15587 under the same channel tag, so a later welcome notification
    // replaces an earlier one still shown. Because the re-engagement notification uses 15687, the
    // two do not replace each other.
    val notificationId = WELCOME_PUSH_NOTIFICATION_ID

    builderFactory.builder(channel.id).run {
      setAutoCancel(true)
      setContentIntent(
        MainActivityImpl.createLaunchIntent(application, null)
          .putExtra("override.app.start.from.local.welcome.notification.type", type.trackingId)
          .toUniqueActivityPendingIntent(application)
      )
      setContentText(notificationBody)
      setContentTitle(notificationTitle)
      setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

      setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(notificationBody)
      )

      val notification = build()
      notificationManager.notify(channelId, notificationId, notification)

      // The event is tracked right after notify returns; for example, type Contact yields the
      // action notification_welcome_contact_sent.
      reporting.trackEvent(
        ReportingEvent(
          category = ReportingConstants.EventCategories.Notification,
          action = "notification_welcome_${type.trackingId}_sent",
          screenName = "notification",
        )
      )
    }
  }

  /** The three welcome messages: body text and the id that tracking and the tap extra carry. */
  enum class MessageType(@StringRes val messageResId: Int, val trackingId: String) {
    Search(R.string.welcome_push_notification_message_search, "search"),
    Contact(R.string.welcome_push_notification_message_contact, "contact"),
    More(R.string.welcome_push_notification_message_more, "more"),
  }

  companion object {
    const val WELCOME_PUSH_NOTIFICATION_ID = 15587
  }
}
