package at.is24.mobile.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkSpec

// Marks a deep link target; value holds the matching links.
@DeepLinkSpec(prefix = ["is24at:/"])
@Retention(AnnotationRetention.RUNTIME)
annotation class AppDeepLink(vararg val value: String)
