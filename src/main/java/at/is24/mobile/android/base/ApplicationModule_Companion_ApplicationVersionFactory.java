/*
 * Supplies an ApplicationVersionProvider to the dependency graph, building a fresh one with no
 * inputs on each get() call.
 */
package at.is24.mobile.android.base;

import at.is24.mobile.android.util.ApplicationVersionProvider;

import dagger.internal.Factory;

public final class ApplicationModule_Companion_ApplicationVersionFactory implements Factory {
    @Override
    public final Object get() {
        return new ApplicationVersionProvider();
    }

    /**
     * Holds the single shared factory, created when this holder class is first touched.
     */
    public static final class InstanceHolder {
        public static final ApplicationModule_Companion_ApplicationVersionFactory INSTANCE = new ApplicationModule_Companion_ApplicationVersionFactory();
    }
}
