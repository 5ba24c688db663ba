package at.is24.mobile.nav

/**
 * Fixed route "contacted" without placeholders, so it takes no arguments.
 */
data object Contacted : Navigation.Route("contacted")
