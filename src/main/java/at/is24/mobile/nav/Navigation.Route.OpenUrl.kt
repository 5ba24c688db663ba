package at.is24.mobile.nav

import android.os.Bundle

/**
 * Prefer createRoute, which always sets the non-null url argument.
 */
public data object OpenUrl : Navigation.Route("openUrl") {
    public var Bundle.url: String by bundleExtra("url")

    // Builds this route with the given url stored in its arguments
    public fun createRoute(url: String): Navigation.Route =
        Navigation.createRoute(this, null, null) { this.url = url }
}
