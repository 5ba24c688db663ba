package at.is24.mobile.nav

import android.os.Bundle
import at.is24.mobile.nav.Navigation.RouteWithNavOptions

/**
 * A helper class for navigation detail.
 *
 * @property navigationLabelId if this route is a top-level route then this defines the navigation label of the navigation button. If the navigationLabelId and navigationIconResId are null then the route is no top-level route.
 * @property navigationIconResId if this route is a top-level route then this defines the navigation icon of the navigation button. If the navigationLabelId and navigationIconResId are null then the route is no top-level route.
 * @property additionalNavigationRoutes additional routes that are considered a top-level route.
 */
sealed class Route(
    open val route: String,
    val navigationLabelId: Int? = null,
    val navigationIconResId: Int? = null,
    /**
     * If this route is supposed to be defined as a deep link, this field can be used to set additional routes for the same deep link.
     */
    val additionalDeeplinkRoutes: List<String>? = null,
    open val bundle: Bundle = Bundle(),
    open val additionalNavigationRoutes: List<RouteWithNavOptions>? = null,
    val reportingName: String? = null,
) {
    /**
     * Only the icon is checked, so a route with a label but no icon is not top-level.
     */
    open fun isTopLevelRoute(): Boolean = navigationIconResId != null

    /**
     * Empty by default; routes that don't override it do nothing here.
     */
    open fun executeBeforeNavigation() {
    }
}
