/*
 * Navigation command that finishes the activity, using no enter animation and a fade-out exit
 * animation.
 */
package at.is24.mobile.splash

import androidx.fragment.app.FragmentActivity
import at.is24.android.R

object NavigateFinishActivity : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        activity.finish()
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, R.anim.fade_out)
    }
}
