/*
 * Opens the installed app for appId, or that app's store page when it cannot be launched.
 */
package at.is24.mobile.nav.commands

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import at.is24.android.R
import at.is24.mobile.nav.Navigator

data class OpenAppOrAppStoreEntryCommand(val appId: String = "de.is24.android") : Navigator.Command {

    override fun navigateFrom(activity: FragmentActivity) {
        val packageName = appId
        // This is null when no package with this id is installed or the package has no launcher
        // entry.
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        } else {
            // The direct store URL is tried first. If starting it throws, for example because no
            // activity handles it, the chooser URL built from the same package name is started
            // instead.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.url_playstore_direct, packageName))
                    )
                )
            } catch (e: Exception) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.url_playstore_chooser, packageName))
                    )
                )
            }
        }
    }
}
