/*
 * Produces ContactDetailsViewModel instances for Dagger from a ProfileRepository provider and a
 * background dispatcher provider, storing both at construction time.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.profile.base.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailsViewModel_Factory implements Factory {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public ContactDetailsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves both providers and builds a separate view model, passing the repository
    // first and the dispatcher second.
    return new ContactDetailsViewModel(profileRepositoryProvider.get(), backgroundDispatcherProvider.get());
  }
}
