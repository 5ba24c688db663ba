/*
 * Checks whether notifications of a channel reach the user and opens the system notification
 * settings. isNotificationChannelEnabled starts from the app-wide switch. Where system channels
 * are supported, a blank id or a channel with IMPORTANCE_NONE turns the result off.
 * launchNotificationSettings uses that result to choose between the channel page and the app page.
 */
package at.is24.mobile.common.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.log.Logger

fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
  val context = this
  var channelEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
  if (NotificationChannelHelper.SUPPORTS_SYSTEM_CHANNELS) {
    // A blank id counts as disabled without asking the notification manager.
    if (channelId.isBlank()) {
      channelEnabled = false
    } else {
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      val channelImportance = notificationManager.getNotificationChannel(channelId)
      when {
        // An unregistered channel returns true at once, even when the app-wide switch is off.
        channelImportance == null -> {
          Logger.facade.w("channel '%s' is not registered yet - assuming default value true", channelId)
          return true
        }
        channelImportance.importance == NotificationManager.IMPORTANCE_NONE -> channelEnabled = false
      }
    }
  }
  return channelEnabled
}

/**
 * Starts the notification settings, either for the given channel or on the app level.
 */
fun launchNotificationSettings(activity: Activity, channelId: String, globalAppSettings: Boolean) {
  val intent = Intent()
  val globalAppSettingsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()

  when {
    NotificationChannelHelper.SUPPORTS_SYSTEM_CHANNELS -> {
      // The channel page opens only while app-wide notifications are on and either the caller asks
      // for it or the channel itself is off; otherwise the app page opens.
      if (globalAppSettingsEnabled && (globalAppSettings || activity.isNotificationChannelEnabled(channelId).not())) {
        intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
      } else {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
      }
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
    }
    else -> {
      // Without system channels, the action and extras are given as literal strings together with
      // the app's uid.
      intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
      intent.putExtra("app_package", activity.packageName)
      intent.putExtra("app_uid", activity.applicationInfo.uid)
    }
  }

  try {
    activity.startActivity(intent)
  } catch (e: Exception) {
    Logger.e(e, "could not start notification settings")
  }
}
