package at.is24.mobile.common.notification

import android.content.Context

object NotificationStatus {
    /** Whether notifications of the fulfillment channel (saved-search results) reach the user. */
    fun isFulfillmentNotificationsEnabled(context: Context): Boolean =
        context.isNotificationChannelEnabled(NotificationChannelHelper.CHANNEL_FULFILLMENT.id)
}
