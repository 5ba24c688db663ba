/*
 * Handles navigation-graph destinations of type "url" by reading a URL from the navigation
 * arguments and opening it through IntentHelper with the activity, without entering any
 * destination. onAttach only adds a debug log.
 */
package at.is24.mobile.nav.customdestinations

import android.os.Bundle

import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation

import at.is24.mobile.util.IntentHelper

@Navigator.Name("url")
class UrlNavigationProvider(val context: MainActivityImpl) : Navigator<WebPageDestination>() {

    override fun createDestination(): WebPageDestination = WebPageDestination(this)

    override fun navigate(
        destination: WebPageDestination,
        args: Bundle?,
        options: NavOptions?,
        navigatorExtras: Extras?,
    ): NavDestination? {
        // The url property on the Bundle is resolved inside the Navigation.Route.OpenUrl scope via
        // with; missing args give null.
        val url = args?.let { with(Navigation.Route.OpenUrl) { it.url } }
        // Null or empty URLs are skipped silently, and navigate returns null in either case.
        if (!url.isNullOrEmpty()) IntentHelper.openUrl(context, url)
        return null
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)

        Logger.facade.d("onAttach")
    }
}
