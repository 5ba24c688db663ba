package at.is24.mobile.nav

import android.os.Bundle

object Navigation {
  internal fun createRoute(
    route: Route,
    arguments: Map<String, String>?,
    options: List<RouteWithNavOptions>?,
    addIntentArguments: Bundle.() -> Unit,
  ): Route {
    var path = route.route
    // Each {key} becomes its value, e.g. expose_inapp/{exposeId} with exposeId 42 gives
    // expose_inapp/42; unmatched placeholders stay.
    arguments?.forEach { arg ->
      path = path.replace("{${arg.key}}", arg.value)
    }
    // The extras are written into the fresh bundle after the route is built.
    return RouteWithBundleImpl(route = path, bundle = Bundle(), options = options, isTopLevelRoute = route.isTopLevelRoute).also { it.bundle.addIntentArguments() }
  }
}
