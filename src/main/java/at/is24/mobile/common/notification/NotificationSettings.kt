/*
 * Answers whether channels are enabled and makes sure the saved-search channel is registered with
 * the system.
 */
package at.is24.mobile.common.notification

import android.Manifest
import androidx.annotation.RequiresPermission
import android.content.Context
import android.content.ContextWrapper
import at.is24.mobile.common.notification.NotificationChannelHelper.Companion.registerNotificationChannelsIfRequired

/**
 * Registration works only when this context is a ContextWrapper; any other context makes it do
 * nothing.
 */
class NotificationSettings(
    val context: Context
) {
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun isNotificationChannelEnabled(vararg channel: Channel): Boolean {
        // True only when every given channel is enabled; called with no channels, all() returns
        // true.
        return channel.all { context.isNotificationChannelEnabled(it.id) }
    }

    /** Makes sure the channel that saved-search notifications arrive on is registered. */
    fun updateRegistrationForSavedSearches() {
        (context as? ContextWrapper)?.registerNotificationChannelsIfRequired(listOf(NotificationChannelHelper.CHANNEL_FULFILLMENT))
    }
}
