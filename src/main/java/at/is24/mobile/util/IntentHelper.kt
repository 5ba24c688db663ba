/*
 * Starts dial and view intents only when some activity matches them, and otherwise shows an
 * activity context a toast. startCalling, startCallingFromUrl and openUrl all end in
 * checkAndStartIntent. openUrl first adds utm parameters to URLs whose host ends in the checked
 * suffix.
 */
package at.is24.mobile.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.UserManager
import android.widget.Toast
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.UrlUtil
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

/**
 * Starts intents only where an app can take them.
 */
class IntentHelper @Inject constructor(private val context: Context) {

    /**
     * Resolves the same dial action and tel: URI that startCalling uses, so a false result means
     * startCalling would end in the toast.
     */
    fun isCallingPossible(phoneNumber: String): Boolean =
        callIntent(phoneNumber).resolveActivity(context.packageManager) != null

    fun startCalling(phoneNumber: String) = startCallingFromUrl(context, "tel:$phoneNumber")

    private fun callIntent(phoneNumber: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

    companion object {

@JvmStatic
public fun checkAndStartIntent(context: Context, intent: Intent?) {
  intent?.let {
    val packageManager = context.packageManager
    val components =
        packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
    // A null intent, no matching activity, or a start that throws all fall through to the toast
    // below.
    if (components.size > 0) {
      try {
        context.startActivity(it)
        return
      } catch (e: Exception) {
        Logger.facade.e(e, "could not open intent %s", it)
      }
    }
  }
  // Any other context gets no feedback at all.
  if (context is Activity) {
    context.getSystemService(Context.USER_SERVICE).let {
      val userManager = it as UserManager
      // The message depends only on whether the user restrictions bundle is empty.
      if (userManager.userRestrictions.isEmpty) {
        Toast.makeText(context, R.string.intent_not_available, Toast.LENGTH_LONG).show()
      } else {
        Toast.makeText(context, R.string.restricted_user_action, Toast.LENGTH_LONG).show()
      }
    }
  }
}

/**
 * @param urlString - A URI spec string.
 */
@JvmStatic
public fun openUrl(context: Context?, urlString: String?) {
  if (urlString == null || context == null) {
    return
  }

  // A malformed URL is logged and treated as not matching, so it is still opened unchanged.
  val isPartnerHost =
      try {
        URL(urlString).host.endsWith("listings.example")
      } catch (e: MalformedURLException) {
        Logger.facade.e(e, "cannot parse url '$urlString'")
        false
      }

  val finalUrl =
      when {
        // UrlUtil adds utm_source=android and utm_medium=app to the URL.
        isPartnerHost ->
            UrlUtil.appendQueryParameters(
                urlString, mapOf("utm_source" to "android", "utm_medium" to "app")
            ).toString()
        else -> urlString
      }

  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
  checkAndStartIntent(context, intent)
}

@JvmStatic
public fun startCallingFromUrl(context: Context, url: String) {
  val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
  // NEW_TASK lets the dialer start from a context that is not an activity.
  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  checkAndStartIntent(context, intent)
}
}
}
