package at.is24.mobile.nav

/**
 * Fixed route "contactSettings" without placeholders, so it takes no arguments.
 */
data object ContactSettings : Navigation.Route("contactSettings")
