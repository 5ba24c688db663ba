package at.is24.mobile.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import at.is24.mobile.log.Logger

import javax.inject.Inject

/**
 * Starts intents only where an app can take them.
 */
class IntentHelper @Inject constructor(private val context: Context) {

    fun isCallingPossible(phoneNumber: String): Boolean =
        callIntent(phoneNumber).resolveActivity(context.packageManager) != null

    fun startCalling(phoneNumber: String) {
        context.startActivity(callIntent(phoneNumber).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun callIntent(phoneNumber: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

    companion object {
        /**
         * A null intent, or one that no app resolves, is logged and not started.
         */
        @JvmStatic
        fun checkAndStartIntent(activity: Activity, intent: Intent?): Boolean {
            if (intent == null || intent.resolveActivity(activity.packageManager) == null) {
                Logger.w("no activity found for intent %s", intent)
                return false
            }
            return try {
                activity.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                Logger.e(e, "could not start intent %s", intent)
                false
            }
        }
    }
}
