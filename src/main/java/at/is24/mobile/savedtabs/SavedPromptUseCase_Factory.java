/*
 * Produces SavedPromptUseCase instances for dependency injection, built from the SearchService
 * that the stored search service provider returns.
 */
package at.is24.mobile.savedtabs;

import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPromptUseCase_Factory implements Factory {
  public final Provider<SearchService> searchServiceProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public SavedPromptUseCase_Factory(Provider<SearchService> searchServiceProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each call asks the provider again and constructs a new use case, because this factory keeps
    // no instance.
    return new SavedPromptUseCase(searchServiceProvider.get());
  }
}
