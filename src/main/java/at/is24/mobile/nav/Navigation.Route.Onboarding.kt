package at.is24.mobile.nav

/**
 * Path-only route, with no title, icon or deeplink paths.
 */
public data object Onboarding : Navigation.Route("onboarding")
