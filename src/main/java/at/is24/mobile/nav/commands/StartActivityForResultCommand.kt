/*
 * Launches OverviewGalleryActivity for a result, putting the command's media, start index, expose
 * and referrer into the intent. This works only for subclasses that also implement
 * OverviewGalleryCommand.
 */
package at.is24.mobile.nav.commands

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryCommand

/**
 * Starts the overview gallery for the command's media and expects its result under [code].
 */
abstract class StartActivityForResultCommand(val code: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A subclass that is not an OverviewGalleryCommand fails here with a ClassCastException.
        val command = this as OverviewGalleryCommand
        val data = OverviewGalleryActivity.SetupData(command.media, command.startIndex, command.expose)
        val exposeReferrer = command.exposeReferrer
        val intent = Intent(activity, OverviewGalleryActivity::class.java)
        with(OverviewGalleryActivity) {
            intent.setupData = data
            intent.exposeReferrer = exposeReferrer
        }
        // The result returns to the activity's onActivityResult with a requestCode equal to code.
        activity.startActivityForResult(intent, code)
    }
}
