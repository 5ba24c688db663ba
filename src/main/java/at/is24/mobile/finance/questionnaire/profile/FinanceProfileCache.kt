/*
 * Opens the default shared preferences and, on construction, removes the stored finance profile
 * and its timestamp once the timestamp is at least thirty days old.
 */
package at.is24.mobile.finance.questionnaire.profile

import android.content.Context
import android.content.SharedPreferences

import at.is24.mobile.finance.data.TimeBasedCache.TimeUnit
import at.is24.mobile.networking.json.MoshiJsonIo

import java.util.Date

class FinanceProfileCache(context: Context, val jsonIo: MoshiJsonIo) {

    companion object {
        /**
         * Stored in the app default sharedPrefs file <value>is24.preferences.default</value>
         */
        private val PREF_NAME = "is24.preferences.default"
        private const val PREF_KEY_PROFILE = "at.is24.mobile.finance.FinanceProfileCache.profile"
        private const val PREF_KEY_TIMESTAMP = "at.is24.mobile.finance.FinanceProfileCache.timestamp"
    }

    val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    init {
        val unit = TimeUnit.Days
        // A missing timestamp defaults to now, giving an age of zero, so nothing is removed; a
        // clock set back gives a negative age and also keeps the entry.
        val age = Date().time - preferences.getLong(PREF_KEY_TIMESTAMP, Date().time)
        val unitMillis = when (unit) {
            TimeUnit.Seconds -> 1000L
            TimeUnit.Minutes -> 60000L
            TimeUnit.Hours -> 3600000L
            TimeUnit.Days -> 86400000L
        }
        // the cached profile expires after 30 days
        if (age >= 30 * unitMillis) {
            // Both keys are removed together in one asynchronous apply.
            preferences.edit().apply {
                remove(PREF_KEY_PROFILE)
                remove(PREF_KEY_TIMESTAMP)
                apply()
            }
        }
    }
}
