package at.is24.mobile.common.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.random.Random

/**
 * An activity pending intent under a request code of its own, so that intents that differ only in
 * their extras don't replace each other.
 */
fun Intent.toUniqueActivityPendingIntent(
    context: Context,
    flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
): PendingIntent = PendingIntent.getActivity(context, Random.nextInt(), this, flags)
