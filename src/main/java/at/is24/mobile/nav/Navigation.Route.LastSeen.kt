package at.is24.mobile.nav

/**
 * Sets the path by name and leaves every other argument unset.
 */
public data object LastSeen : Navigation.Route(path = "lastseen")
