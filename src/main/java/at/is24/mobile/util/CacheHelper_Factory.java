/*
 * Factory that returns a new CacheHelper on every get() call; InstanceHolder supplies one shared
 * factory instance.
 */
package at.is24.mobile.util;

import dagger.internal.Factory;

public final class CacheHelper_Factory implements Factory {

    @Override
    public final CacheHelper get() {
        return new CacheHelper();
    }

    public static final class InstanceHolder {
        public static final CacheHelper_Factory INSTANCE = new CacheHelper_Factory();
    }
}
