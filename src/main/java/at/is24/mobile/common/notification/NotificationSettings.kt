package at.is24.mobile.common.notification

import android.Manifest
import androidx.annotation.RequiresPermission
import android.content.Context

class NotificationSettings(
    private val context: Context
) {
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun isNotificationChannelEnabled(vararg channel: Channel): Boolean {
        // True only if every given channel is enabled. With no channels it returns true.
        return channel.all { context.isNotificationChannelEnabled(it.id) }
    }
}
