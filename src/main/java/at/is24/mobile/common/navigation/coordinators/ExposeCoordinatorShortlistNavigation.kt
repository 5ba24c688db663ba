/*
 * Opens the saved area on its shortlist tab in one of two ways. Inside a NavController graph it
 * navigates with a slide-down exit animation; from a coordinator it relaunches the main activity
 * with that route.
 */
package at.is24.mobile.common.navigation.coordinators

import androidx.navigation.NavController
import androidx.navigation.navOptions
import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation.Route

fun navigateToShortlist(navController: NavController) {
    navController.navigate(
        Route.Saved.createRoute(
            startPage = Route.Saved.SavedStartPage.Shortlist
        ),
        navOptions {
            anim {
                exit = R.anim.slide_down
            }
        }
    )
}

fun ExposeCoordinator.navigateToShortlist() {
    val context = navigator as NavigatingActivity
    val route = Route.Saved.createRoute(startPage = Route.Saved.SavedStartPage.Shortlist)
    context.startActivity(MainActivityImpl.createLaunchIntent(context, route))
    // Finishing the current activity means Back does not return to the listing after the main
    // activity opens.
    context.finish()
}
