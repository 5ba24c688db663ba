/*
 * Opens a translation of a piece of text from the current activity. It prefers an in-app dialog
 * intent when one resolves and falls back to a web translation page otherwise.
 * navigateToTranslation runs inside the navigator's activity callback, probes for the dialog
 * capability, then builds the intent with getTranslationIntent and starts it through IntentHelper.
 */
package at.is24.mobile.expose.section

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.content.pm.PackageManager

import at.is24.mobile.nav.Navigator
import at.is24.mobile.util.IntentHelper
import at.is24.mobile.util.createDialogIntent

import java.net.URLEncoder
import java.util.Locale

class TranslateNavigation(private val navigator: Navigator) {

    fun navigateToTranslation(stringToTranslate: String) {
        // The dialog path needs API 23 or later and at least one activity that matches the dialog
        // intent by default. The probe passes empty text because only whether an activity resolves
        // is checked.
        navigator.navigate { activity ->
            @SuppressLint("NewApi") val canUseDialogIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                activity.packageManager.queryIntentActivities(
                    createDialogIntent(""),
                    PackageManager.MATCH_DEFAULT_ONLY
                ).isNotEmpty()

            IntentHelper.checkAndStartIntent(activity, getTranslationIntent(stringToTranslate, canUseDialogIntent))
        }
    }

    @SuppressLint("NewApi")
    private fun getTranslationIntent(
        stringToTranslate: String,
        canUseDialogIntent: Boolean
    ) = if (canUseDialogIntent) {
        createDialogIntent(stringToTranslate)
    } else {
        // The fallback URL fragment sets auto as the source, the device locale's language as the
        // target, and the form-encoded text. For example, on a German device "big house" becomes
        // ...#auto|de|big+house.
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "https://translate.google.com/m/translate?vi=c#auto|${Locale.getDefault().language}|${
                    URLEncoder.encode(
                        stringToTranslate,
                        "UTF-8"
                    )
                }"
            )
        )
    }
}
