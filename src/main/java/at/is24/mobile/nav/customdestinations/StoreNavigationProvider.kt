/*
 * Handles navigation-graph destinations of type "store" by opening the store from the hosting
 * activity instead of showing a screen of its own. onAttach only adds a debug log on top of the
 * default attach.
 */
package at.is24.mobile.nav.customdestinations

import android.os.Bundle

import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.log.Logger

import at.is24.mobile.feedback.openStore

@Navigator.Name("store")
class StoreNavigationProvider(val context: MainActivityImpl) : Navigator<StoreNavigationProvider.Destination>() {

    override fun createDestination(): Destination = Destination(this)

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)

        Logger.facade.d("onAttach")
    }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        options: NavOptions?,
        navigatorExtras: Extras?,
    ): NavDestination? {
        openStore(context)
        // Returning null tells the navigation controller that no destination was entered, so the
        // back stack stays unchanged.
        return null
    }

    class Destination(navigator: Navigator<Destination>) : NavDestination(navigator)
}
