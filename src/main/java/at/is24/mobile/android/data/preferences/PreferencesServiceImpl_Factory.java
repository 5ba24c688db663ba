/*
 * Builds a PreferencesServiceImpl from an Android Context, an app scope provider and a clock. Only
 * the first two arrive through the constructor; the clock provider is fixed to the shared
 * CuckooClock_Factory instance, so a different clock cannot be passed in through this factory.
 */
package at.is24.mobile.android.data.preferences;

import android.content.Context;

import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.CuckooClock_Factory;
import at.is24.mobile.coroutines.AppScopeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesServiceImpl_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<AppScopeProvider> appScopeProvider;

  public final Provider<CuckooClock> cuckooClockProvider;

  public PreferencesServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<AppScopeProvider> appScopeProvider) {
    CuckooClock_Factory factory = CuckooClock_Factory.InstanceHolder.INSTANCE;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.cuckooClockProvider = factory;
  }

  @Override
  public final Object get() {
    // Arguments are resolved in order: context, then scope, then clock.
    return new PreferencesServiceImpl(contextProvider.get(), appScopeProvider.get(), cuckooClockProvider.get());
  }
}
