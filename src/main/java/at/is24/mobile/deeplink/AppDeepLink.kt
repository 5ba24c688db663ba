package at.is24.mobile.deeplink

// Marks a deep link target; value holds the matching links.
@Retention(AnnotationRetention.RUNTIME)
annotation class AppDeepLink(vararg val value: String)
