/*
 * Builds and starts intents that leave the app: opening a store listing, writing a support email
 * and sharing an expose as plain text. firstAvailableStoreIntent checks three store URLs in a
 * fixed order and returns the first one some activity can handle, and openStore hands that result,
 * possibly null, to IntentHelper.checkAndStartIntent. sendFeedbackMail adds device and token
 * details to the mail body and shows a toast if no activity takes the mailto intent. On API 22 and
 * up, share attaches a one-shot broadcast to the chooser so ShareTargetReportingBroadcastReceiver
 * can be told the picked target, and it stores the expose in
 * ShareTargetReportingService.lastExpose first.
 */
@file:JvmName("FeedbackHelper")

package at.is24.mobile.feedback

import android.app.Activity
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_ONE_SHOT
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP_MR1
import android.widget.Toast

import at.is24.android.R
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.util.IntentHelper

import com.valmelix.chameleon.Chameleon

/**
 * Creates a [Intent] for the first available store app on the device.
 * If there are multiple, the order of the candidate list determines the Intent.
 *
 * @return Intent containing valid Intent for the first store that can be opened, null if there is no
 * store app on the device
 */
fun firstAvailableStoreIntent(context: Context): Intent? {
    // The list order is the priority: the two IS24 market URLs are tried before the app gallery
    // URL.
    val storeCandidates = listOf(
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_market_is24))),
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_market_is24_direct))),
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_app_gallery)))
    ).map { intent ->
        intent.apply {
            @Suppress("DEPRECATION")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        }
    }

    // find stops at the first candidate that at least one activity with the default category can
    // resolve, and it yields null when none of the three match.
    return storeCandidates.find { storeIntent ->
        context.packageManager.queryIntentActivities(storeIntent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }
}

fun openStore(activity: Activity) {
    // When no store app is installed, null is passed on, so the null handling is left to
    // checkAndStartIntent.
    IntentHelper.checkAndStartIntent(activity, firstAvailableStoreIntent(activity))
}

fun sendFeedbackMail(activity: Activity, chameleon: Chameleon, preferencesService: PreferencesService, applicationVersion: ApplicationVersion) {
    // trimIndent drops the blank first line and the common indent, which leaves two empty lines
    // above the separator for the user's own text; a null token is written as "none".
    val mailBody = """


      ---------------
      OSVersion: ${Build.VERSION.RELEASE}
      OSApiLevel: ${Build.VERSION.SDK_INT}
      Manufacturer: ${Build.MANUFACTURER}
      Device Model: ${Build.MODEL}
      AppVersion: ${applicationVersion.fullName()}
      Trust Token: ${preferencesService.hashedDeviceIdTrustToken ?: "none"}
      FCM Token: ${preferencesService.pushToken ?: "none"}
      IS24 Token: ${preferencesService.is24DeviceId() ?: "none"}
      ---------------
      """.trimIndent()

    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and the recipient
    // address is read from the remote string config rather than from resources.
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(chameleon[ScoutStringConfig.SUPPORT_MAIL_ADDRESS]))
        putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject))
        putExtra(Intent.EXTRA_TEXT, mailBody)
    }

    // If no activity accepts the intent, the ActivityNotFoundException is logged and the user sees
    // a short toast instead of a crash.
    try {
        IntentHelper.checkAndStartIntent(activity, emailIntent)
    } catch (e: ActivityNotFoundException) {
        Logger.e(e, "could not launch email intent")
        Toast.makeText(activity, R.string.feedback_mail_sending_failed, Toast.LENGTH_SHORT).show()
    }
}

fun share(
    activity: Activity,
    expose: BaseExpose,
    shareText: String?,
    shareTitle: String?,
    dialogTitle: String?,
): Boolean {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        @Suppress("DEPRECATION")
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareText)
        putExtra(Intent.EXTRA_SUBJECT, shareTitle)
        // The title extra joins shareTitle and the expose title with no separator, so "Look: " and
        // "Flat" give "Look: Flat". It is set only when the expose has a title.
        expose.get<String>(ExposeCriteria.TITLE)?.let { putExtra(Intent.EXTRA_TITLE, "$shareTitle$it") }
    }

    // The return value is true only when share-target reporting was set up.
    return if (SDK_INT >= LOLLIPOP_MR1) {
        // A random request code from 0 to 9999 keeps this PendingIntent from matching an earlier
        // one. FLAG_ONE_SHOT lets it fire once. FLAG_MUTABLE needs API 31.
        val broadcast = PendingIntent.getBroadcast(
            activity,
            (Math.random() * 10_000).toInt(),
            Intent(activity, ShareTargetReportingBroadcastReceiver::class.java),
            @Suppress("InlinedApi")
            if (SDK_INT >= Build.VERSION_CODES.S) {
                FLAG_ONE_SHOT or FLAG_MUTABLE
            } else {
                FLAG_ONE_SHOT
            }
        )
        // The IntentSender overload of createChooser needs API 22, which is why this branch is
        // gated on LOLLIPOP_MR1.
        val chooserIntent = Intent.createChooser(sendIntent, dialogTitle, broadcast.intentSender)
        // The expose is assigned to the shared static field before the chooser starts.
        ShareTargetReportingService.lastExpose = expose
        activity.startActivity(chooserIntent)
        true
    } else {
        // Older devices get a plain chooser that reports no picked target, so false is returned.
        val intent = Intent.createChooser(sendIntent, dialogTitle)
        activity.startActivity(intent)
        false
    }
}
