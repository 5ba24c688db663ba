package at.is24.mobile.deeplink;

public abstract class DeeplinkHandlerImplKt {
    /**
     * Built once when the class loads and shared by all callers.
     */
    public static final DeepLinkDelegate deepLinkDelegate = new DeepLinkDelegate(new AppDeepLinkModuleRegistry(0), new AppDeepLinkModuleRegistry(1));
}
