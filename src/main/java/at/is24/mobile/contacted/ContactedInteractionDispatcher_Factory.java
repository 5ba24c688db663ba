/*
 * Supplies ContactedInteractionDispatcher instances by pairing an ExposeCardNavigator provider
 * with a BackgroundDispatcherProvider provider. The providers are stored at construction and read
 * only inside get, which builds a new dispatcher on each call from whatever values the providers
 * return at that moment.
 */
package at.is24.mobile.contacted;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.navigation.ExposeCardNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactedInteractionDispatcher_Factory implements Factory {
  public final Provider<ExposeCardNavigator> navigatorProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public ContactedInteractionDispatcher_Factory(
      Provider<ExposeCardNavigator> navigatorProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.navigatorProvider = navigatorProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    return new ContactedInteractionDispatcher(navigatorProvider.get(), backgroundDispatcherProvider.get());
  }
}
