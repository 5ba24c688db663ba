package at.is24.mobile.nav

import androidx.navigation.NavDestinationBuilder

@JvmField
val DEEPLINK_HOSTS = listOfNotNull(
    "www.property-portal.example",
    "property-portal.example",
    "link.property-portal.example",
    "alternate.property-portal.example",
    "is24at:/",
    "is24at://screen",
)

fun NavDestinationBuilder<*>.createDeeplinks(
    route: Navigation.Route,
) {
    createDeeplinks(route = route.route)
    // Extra routes get the same patterns on every host; null means none.
    route.additionalDeeplinkRoutes?.forEach(this::createDeeplinks)
}

fun NavDestinationBuilder<*>.createDeeplinks(route: String) = DEEPLINK_HOSTS.forEach { host ->
    // link to the route including arguments with `?` character
    deepLink(uriPattern = "$host/$route")
    // Routes with a query part get only the plain pattern, never the trailing-slash one.
    if ('?' in route) return@forEach
    // Routes without query arguments are also registered with a trailing slash
    deepLink(uriPattern = "$host/$route/")
}
