package at.is24.mobile.notification

import android.app.NotificationManager

import androidx.core.app.NotificationManagerCompat

/**
 * Value object for platform services that provide information about device and system
 * notification permission settings.
 */
class NotificationSystemSettings(
  val notificationManager: NotificationManager,
  val notificationManagerCompat: NotificationManagerCompat,
)
