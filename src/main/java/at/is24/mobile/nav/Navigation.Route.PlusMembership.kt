package at.is24.mobile.nav

/**
 * Route path is "plus"; nothing besides the path is set.
 */
public data object PlusMembership : Navigation.Route("plus")
