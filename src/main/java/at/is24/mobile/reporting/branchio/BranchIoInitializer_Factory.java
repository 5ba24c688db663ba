/*
 * Supplies a BranchIoInitializer wired with the app version, an app-wide coroutine scope provider
 * and the tracking preference. All three providers are resolved again on every get() call.
 */
package at.is24.mobile.reporting.branchio;

import at.is24.mobile.common.ApplicationVersion;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.reporting.TrackingPreference;
import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchIoInitializer_Factory implements Factory {
    public final Provider<AppScopeProvider> appScopeProvider;
    public final Provider<ApplicationVersion> appVersionProvider;
    public final Provider<TrackingPreference> trackingProvider;

    /**
     * Parameter order (version, scope, tracking) differs from field declaration order, so callers
     * must pass the providers in exactly this order.
     */
    public BranchIoInitializer_Factory(Provider<ApplicationVersion> appVersionProvider, Provider<AppScopeProvider> appScopeProvider, Provider<TrackingPreference> trackingProvider) {
        this.appVersionProvider = appVersionProvider;
        this.appScopeProvider = appScopeProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public final Object get() {
        // Both casts need the bound ApplicationVersion to be an ApplicationVersionProvider and the
        // TrackingPreference to be a UserInfoTrackingPreference. Any other implementation fails
        // here with ClassCastException.
        return new BranchIoInitializer((ApplicationVersionProvider) this.appVersionProvider.get(), this.appScopeProvider.get(), (UserInfoTrackingPreference) this.trackingProvider.get());
    }
}
