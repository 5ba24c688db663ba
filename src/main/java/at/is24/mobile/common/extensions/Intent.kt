/*
 * Wraps an intent in a PendingIntent that starts an activity, with FLAG_UPDATE_CURRENT and request
 * code 0 as defaults.
 */
package at.is24.mobile.common.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

fun Intent.toActivityPendingIntent(context: Context, flags: Int = PendingIntent.FLAG_UPDATE_CURRENT, requestCode: Int = 0): PendingIntent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // From API 23 (M) on, FLAG_IMMUTABLE is always added to the caller's flags.
        PendingIntent.getActivity(context, requestCode, this, flags or PendingIntent.FLAG_IMMUTABLE)
    } else {
        // Older versions have no FLAG_IMMUTABLE, so the flags are passed through unchanged.
        PendingIntent.getActivity(context, requestCode, this, flags)
    }
