/*
 * Navigates by a Navigation.Route: runs its pre-navigation hook, navigates each additional route
 * as a deep link, then resolves the main route string to a node and navigates by id. Arguments
 * matched from the route string are merged with the route's bundle. An unresolved route throws
 * IllegalStateException; IndexOutOfBoundsException is only logged.
 */
package at.is24.mobile.nav

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation
import androidx.navigation.NavDestination

public fun NavHostController.navigate(
    route: Navigation.Route,
    options: NavOptions? = NavOptionsPresets.DEFAULT,
) {
  route.executeBeforeNavigation()

  route.additionalNavigationRoutes?.forEach {
    val uri = Uri.parse(NavDestination.createRoute(it.route))
    navigate(NavDeepLinkRequest(uri, null, null), it.navOptions)
  }

  val routeBundle = route.bundle
  val routeString = route.route
  Logger.facade.d("NAV - try to navigate to: $routeString with options: $options")
  // Reading graph throws when none is set, so a missing graph becomes null and then the not-found
  // exception.
  val _graph = runCatching { graph }.getOrNull()
  val routeRequest = NavDeepLinkRequest(Uri.parse(NavDestination.createRoute(routeString)), null, null)
  val destination =
      if (_graph == null) {
        null
      } else if (_graph!!.route == routeString) {
        _graph
      } else if (_graph!!.matchDeepLink(routeRequest) != null) {
        _graph
      } else { // assume that we are already within the containing subgraph
        // Without a back stack entry the search starts from the root graph.
        val lastDestination = (currentBackStackEntry as NavBackStackEntry?)?.destination ?: _graph!!
        // A plain destination is searched through its parent graph, so the route must be its
        // sibling.
        val graphOfLastNavDestination = lastDestination as? NavGraph ?: lastDestination.parent!!

        graphOfLastNavDestination.findNode(routeString)
      }
  destination?.apply {
    val id = id
    val deepLinkMatch = this.matchDeepLink(routeRequest)
    val matchingArgs = deepLinkMatch?.matchingArgs
    // Bundle keys are put last, so a bundle value replaces a deep-link argument of the same name.
    val compositeArgs = matchingArgs?.also { it.putAll(routeBundle) } ?: routeBundle

    Logger.facade.d(
        "NAV - navigate: " +
            "\n# route: $routeString" +
            "\n# nodeId: $id" +
            "\n# deeplink: $deepLinkMatch" +
            "\n# compositeArgs: $compositeArgs" +
            "\n# destination: $destination" +
            "\n# options: $options")
    try {
      navigate(id, compositeArgs, options)
    } catch (e: IndexOutOfBoundsException) {
      Logger.facade.w("NAV - IndexOutOfBoundsException while navigating to route: $routeString")
    }
  } ?: throw IllegalStateException("NAV route $routeString not found")
}
