/*
 * Supplies the app-wide coroutine scope provider to the dependency graph; every get() returns the
 * same DefaultAppScopeProvider.INSTANCE object rather than building one.
 */
package at.is24.mobile.android.base;

import at.is24.mobile.coroutines.DefaultAppScopeProvider;

import dagger.internal.Factory;

public final class ApplicationModule_Companion_ApplicationScopeFactory implements Factory {
    @Override
    public final Object get() {
        return DefaultAppScopeProvider.INSTANCE;
    }

    /**
     * Java initializes this holder only on first access, so the single factory is created lazily.
     */
    public static final class InstanceHolder {
        public static final ApplicationModule_Companion_ApplicationScopeFactory INSTANCE = new ApplicationModule_Companion_ApplicationScopeFactory();
    }
}
