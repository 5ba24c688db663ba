package at.is24.mobile.nav

/**
 * Path-only route; the path is camel case, like openUrl.
 */
public data object PushNotificationSettings : Navigation.Route("pushNotificationSettings")
