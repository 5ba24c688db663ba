package at.is24.mobile.notification.reengage

import android.content.Context
import android.content.SharedPreferences

/**
 * The re-engagement notification's own preferences: its state ("returningUserPushState": default,
 * scheduled, shown) as the use case, worker and lifecycle callbacks read and write it.
 */
class UserReEngagementPreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("is24.preferences.reengagement", Context.MODE_PRIVATE)
}
