package at.is24.mobile.nav

/**
 * Fixed route "account" without placeholders, so it takes no arguments.
 */
data object AccountSettings : Navigation.Route("account")
