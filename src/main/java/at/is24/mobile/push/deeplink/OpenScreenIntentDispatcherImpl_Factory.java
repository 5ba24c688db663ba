/*
 * Provides OpenScreenIntentDispatcherImpl instances for dependency injection, each built around
 * the SearchService taken from the stored provider.
 */
package at.is24.mobile.push.deeplink;

import at.is24.mobile.common.services.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenScreenIntentDispatcherImpl_Factory implements Factory {
  public final Provider<SearchService> searchServiceProvider;

  public OpenScreenIntentDispatcherImpl_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public Object get() {
    // The search service is fetched at call time, so whether dispatchers share one instance
    // depends on the provider passed in.
    return new OpenScreenIntentDispatcherImpl(searchServiceProvider.get());
  }
}
