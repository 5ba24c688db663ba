/*
 * Describes one notification channel and reads or changes whether it is on. When the system
 * supports channels, the system's enabled state wins and is copied into a private preferences file
 * keyed by the channel id. Otherwise that file alone holds the state. setActive reads the state
 * through isChannelActive before deciding, so every call also runs that sync.
 */
package at.is24.mobile.common.notification

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.annotation.StringRes
import at.is24.mobile.common.notification.NotificationChannelHelper.Companion.SUPPORTS_SYSTEM_CHANNELS

data class Channel(
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int,
    @StringRes val iterableMessageTypeId: Int?,
    val id: String
) {
    /**
     * Check if the system accepts the relevant channel.
     */
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun isChannelActive(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Without system channels, a channel that was never written to the file counts as active.
        if (!SUPPORTS_SYSTEM_CHANNELS) return sharedPreferences.getBoolean(id, true)

        // Keep system preference and our shared pref in sync
        val systemPref = context.isNotificationChannelEnabled(id)
        val sPref = sharedPreferences.getBoolean(id, true)
        // The preference is written only on a mismatch, so most reads do not edit the file.
        if (sPref != systemPref) {
            sharedPreferences.edit().putBoolean(id, systemPref).apply()
        }
        return systemPref
    }

    /**
     * set the relevant channel active
     */
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun setActive(isActive: Boolean, activity: Activity) {
        // When the requested state already matches, nothing is written and no settings screen
        // opens.
        val isPreferenceAlreadySet = isActive == isChannelActive(activity)
        if (isPreferenceAlreadySet) return
        if (SUPPORTS_SYSTEM_CHANNELS) {
            // With system channels no preference is written here; the settings screen is opened so
            // the user can change the state there.
            launchNotificationSettings(activity, id, globalAppSettings = true)
        } else {
            val sharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val sPref = sharedPreferences.getBoolean(id, true)
            if (sPref != isActive) {
                sharedPreferences.edit().putBoolean(id, isActive).apply()
            }
        }
    }

    companion object {
        private const val PREFS_NAME = "notification_channels"
    }
}
