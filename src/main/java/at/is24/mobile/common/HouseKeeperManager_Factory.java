/*
 * Supplies a new HouseKeeperManager each time get() runs, handing it whatever Context the provider
 * returns on that call.
 */
package at.is24.mobile.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseKeeperManager_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public HouseKeeperManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        return new HouseKeeperManager(this.contextProvider.get());
    }
}
