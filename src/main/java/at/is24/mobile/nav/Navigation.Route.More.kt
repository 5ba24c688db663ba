package at.is24.mobile.nav

import android.os.Bundle

import at.is24.android.R

/**
 * Title uses navigation_scoutmanager; originName matches the path "more".
 */
public data object More : Navigation.Route(
    path = "more",
    titleResId = R.string.navigation_scoutmanager,
    iconResId = R.drawable.brand_ic_more,
    originName = "more"
) {
    // Optional action stored in the route's arguments under "action"
    public var Bundle.moreAction: MoreAction? by bundleExtraOrNull("action")
}
