package at.is24.mobile.nav

/**
 * Fixed route "chameleonConfig" without placeholders, so it takes no arguments.
 */
data object ChameleonConfig : Navigation.Route("chameleonConfig")
