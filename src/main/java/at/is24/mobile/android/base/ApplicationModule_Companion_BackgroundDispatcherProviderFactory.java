/*
 * Supplies a BackgroundDispatcherProvider for background coroutine work; each get() wraps the
 * kotlinx IO dispatcher in a new provider object, so callers receive distinct wrappers around the
 * same dispatcher.
 */
package at.is24.mobile.android.base;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;

public final class ApplicationModule_Companion_BackgroundDispatcherProviderFactory implements Factory {
    @Override
    public final Object get() {
        return new BackgroundDispatcherProvider(Dispatchers.getIO());
    }

    public static final class InstanceHolder {
        public static final ApplicationModule_Companion_BackgroundDispatcherProviderFactory INSTANCE = new ApplicationModule_Companion_BackgroundDispatcherProviderFactory();
    }
}
