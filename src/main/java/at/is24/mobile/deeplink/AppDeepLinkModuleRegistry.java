package at.is24.mobile.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AppDeepLinkModuleRegistry extends BaseRegistry {
    // Variant 0 registers the app links, variant 1 the web links.
    public AppDeepLinkModuleRegistry(int variant) {
        super(DeepLinkEntries.annotatedWith(variant == 0 ? AppDeepLink.class : WebDeepLink.class));
    }
}
