/*
 * Returns the same FirebaseAnalyticsConverter.INSTANCE on every call, so all consumers share one
 * converter and get() never creates an object.
 */
package at.is24.mobile.reporting.firebase;

import dagger.internal.Factory;

public final class FirebaseAnalyticsConverter_Factory implements Factory {
    @Override
    public final Object get() {
        return FirebaseAnalyticsConverter.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final FirebaseAnalyticsConverter_Factory INSTANCE = new FirebaseAnalyticsConverter_Factory();
    }
}
