/*
 * Constructs a new UserInfoTrackingPreference, which needs no dependencies, on each get() call.
 * The shared factory object lives in InstanceHolder and is created on first access.
 */
package at.is24.mobile.reporting.repositories;

import dagger.internal.Factory;

public final class UserInfoTrackingPreference_Factory implements Factory {
    @Override
    public final Object get() {
        return new UserInfoTrackingPreference();
    }

    public static final class InstanceHolder {
        public static final UserInfoTrackingPreference_Factory INSTANCE = new UserInfoTrackingPreference_Factory();
    }
}
