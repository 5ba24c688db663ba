package at.is24.mobile.nav

import at.is24.android.R

/**
 * Sets title, icon and originName; originName matches the path.
 */
public data object Home : Navigation.Route(
    path = "home",
    titleResId = R.string.navigation_home,
    iconResId = R.drawable.brand_ic_home,
    originName = "home"
)
