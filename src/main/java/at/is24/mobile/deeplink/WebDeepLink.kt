package at.is24.mobile.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkSpec

// marks a method as a deep link handler for the given web paths
@DeepLinkSpec(prefix = ["https://www.property-portal.example", "http://www.property-portal.example"])
@Retention(AnnotationRetention.RUNTIME)
annotation class WebDeepLink(vararg val value: String)
