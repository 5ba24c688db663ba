/*
 * Supplies the base web endpoint as a fixed string constant; the holder below keeps one lazily
 * created factory instance.
 */
package at.is24.mobile.android.data.api;

import dagger.internal.Factory;

public final class BaseEndpointModule_ProvideBaseWebEndpointFactory implements Factory<String> {
    @Override
    public final String get() {
        return "https://www.homesearch.example";
    }

    public static final class InstanceHolder {
        public static final BaseEndpointModule_ProvideBaseWebEndpointFactory INSTANCE = new BaseEndpointModule_ProvideBaseWebEndpointFactory();
    }
}
