package at.is24.mobile.deeplink;

import androidx.core.text.HtmlCompat;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class AppDeepLinkModuleRegistry extends BaseRegistry {
    // Every variant registers the same match index.
    public AppDeepLinkModuleRegistry(int variant) {
        super(HtmlCompat.readMatchIndexFromStrings(new String[]{""}), new String[0]);
    }
}
