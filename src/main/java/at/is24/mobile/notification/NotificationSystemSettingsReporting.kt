/*
 * Builds one reporting value that records the app-wide notification switch and whether each
 * tracked notification channel is blocked. getCustomData reads both system services held by
 * NotificationSystemSettings and returns a single-entry map under the ga_cd_push_app_setting
 * parameter.
 */
package at.is24.mobile.notification

import android.app.NotificationManager.IMPORTANCE_NONE

import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.NotificationChannelHelper.Companion.SUPPORTS_SYSTEM_CHANNELS
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.customdataprovider.ReportingCustomDataProvider

class NotificationSystemSettingsReporting(
  private val notificationSystemSettings: NotificationSystemSettings,
) : ReportingCustomDataProvider {

  override suspend fun getCustomData(): Map<ReportingParameter, String> {

    val value = notificationSystemSettings.run {
      val areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()

      // reported as 1 (enabled) or 0 (disabled)
      val generalSettings = if (areNotificationsEnabled) 1 else 0

      // Each channel appends _key:1 when open or _key:0 when blocked, so with notifications on and
      // only the last-search channel blocked the value is
      // general:1_savedsearch:1_lastsearch:0_other:1.
      val individualSettings = TrackingKeysForChannel.values()
        .joinToString(separator = "") {
          // When notifications are off, every channel counts as blocked. When
          // SUPPORTS_SYSTEM_CHANNELS is false, each channel counts as open, and a channel the
          // manager does not return also counts as open.
          val isBlocked = when {
            !notificationManagerCompat.areNotificationsEnabled() -> true
            !SUPPORTS_SYSTEM_CHANNELS -> false
            else -> notificationManager.getNotificationChannel(it.channelId)
              ?.run { importance == IMPORTANCE_NONE }
              ?: false
          }

          "_${it.trackingKey}:${if (isBlocked) 0 else 1}"
        }

      "general:$generalSettings$individualSettings"
    }

    return mapOf(ReportingParameter("ga_cd_push_app_setting") to value)
  }

  enum class TrackingKeysForChannel(val channelId: String, val trackingKey: String) {
    SAVED_SEARCH(
      channelId = NotificationChannelHelper.CHANNEL_FULFILLMENT.id,
      trackingKey = "savedsearch",
    ),
    LAST_SEARCH(
      channelId = NotificationChannelHelper.CHANNEL_LASTSEARCH.id,
      trackingKey = "lastsearch",
    ),
    OTHER(
      channelId = NotificationChannelHelper.CHANNEL_REENGAGEMENT.id,
      trackingKey = "other"
    ),
  }
}
