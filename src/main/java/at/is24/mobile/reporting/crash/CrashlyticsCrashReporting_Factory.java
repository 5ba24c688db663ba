/*
 * Hands out a new CrashlyticsCrashReporting on each get() call, through one factory object that is
 * shared and created lazily.
 */
package at.is24.mobile.reporting.crash;

import dagger.internal.Factory;

public final class CrashlyticsCrashReporting_Factory implements Factory {
    @Override
    public final Object get() {
        return new CrashlyticsCrashReporting();
    }

    /**
     * Holder class defers creating INSTANCE until it is first accessed.
     */
    public static final class InstanceHolder {
        public static final CrashlyticsCrashReporting_Factory INSTANCE = new CrashlyticsCrashReporting_Factory();
    }
}
