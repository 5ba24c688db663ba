/*
 * Starts targetActivity with the route's bundle as intent extras and, when finishAfterNavigation
 * is set, finishes the calling activity after the start call.
 */
package at.is24.mobile.nav.commands

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import at.is24.mobile.nav.Navigation

data class RouteNavigationCommand(
    val targetActivity: Class<*>,
    val route: Navigation.Route,
    val finishAfterNavigation: Boolean = false
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val target = Intent(activity, targetActivity)
        target.putExtras(route.bundle)
        activity.startActivity(target)
        if (finishAfterNavigation) {
            activity.finish()
        }
    }
}
