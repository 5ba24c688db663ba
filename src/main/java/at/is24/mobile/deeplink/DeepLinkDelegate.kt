package at.is24.mobile.deeplink

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.airbnb.deeplinkdispatch.BaseRegistry

/** Finds a link's entry in the app's registries, in their order. */
class DeepLinkDelegate(vararg registries: BaseRegistry) : BaseDeepLinkDelegate(registries.toList())
