package at.is24.mobile.deeplink

// marks a method as a deep link handler for the given web paths
@Retention(AnnotationRetention.RUNTIME)
annotation class WebDeepLink(vararg val value: String)
