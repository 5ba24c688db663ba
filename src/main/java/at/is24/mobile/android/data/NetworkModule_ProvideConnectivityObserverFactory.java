/*
 * Supplies a ConnectivityObserver each time get() is called, building a new instance from the
 * injected Context. No observer is cached here, so two calls yield two separate observers. The
 * Context provider is read on every call.
 */
package at.is24.mobile.android.data;

import android.content.Context;
import at.is24.mobile.networking.connectivity.ConnectivityObserver;
import at.is24.mobile.rx.SchedulingStrategy;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class NetworkModule_ProvideConnectivityObserverFactory implements
    Factory<ConnectivityObserver> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SchedulingStrategy> schedulingStrategyProvider;

  public NetworkModule_ProvideConnectivityObserverFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<SchedulingStrategy> schedulingStrategyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulingStrategyProvider = schedulingStrategyProvider;
  }

  @Override
  public ConnectivityObserver get() {
    Context context = contextProvider.get();
    // The application context outlives any Activity, so the observer cannot keep a short-lived
    // Context the provider might return.
    return new ConnectivityObserver(context.getApplicationContext());
  }
}
