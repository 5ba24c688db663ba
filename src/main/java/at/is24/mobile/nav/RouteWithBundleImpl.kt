/*
 * Models a parcelable navigation route that carries a Bundle of arguments. Equality depends on the
 * route string and the bundle contents, checked recursively through equalsBundle.
 */
package at.is24.mobile.nav

import android.os.Bundle
import android.os.Parcelable
import at.is24.mobile.nav.Navigation.RouteWithNavOptions
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RouteWithBundleImpl(
    override val route: String,
    override val bundle: Bundle,
    override val additionalNavigationRoutes: List<RouteWithNavOptions>?,
    private val topLevelRoute: Boolean,
) : Navigation.Route(route = route), Parcelable {
    override val isTopLevelRoute: Boolean get() = topLevelRoute

    // Bundle has no content-based equals, so the bundles are compared with a helper.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteWithBundleImpl

        // Only route and bundle count, so instances differing just in additionalNavigationRoutes
        // or topLevelRoute are equal.
        if (route != other.route) return false
        if (!equalsBundle(bundle, other.bundle)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        // Hashing the key set stays consistent with equalsBundle, since equal bundles share keys;
        // bundles differing only in values hash alike.
        result = 31 * result + bundle.keySet().hashCode()
        return result
    }
}

// Same keys and equal values, nested bundles compared the same way.
private fun equalsBundle(a: Bundle, b: Bundle): Boolean = a.keySet() == b.keySet() && a.keySet().all {
    val x = a.get(it)
    val y = b.get(it)
    // Other values use ==, so arrays compare by reference.
    if (x is Bundle && y is Bundle) equalsBundle(x, y) else x == y
}
