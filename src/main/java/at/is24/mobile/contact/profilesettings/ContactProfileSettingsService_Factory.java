/*
 * Dagger factory for ContactProfileSettingsService that combines a Context, the
 * ProfileRepositoryImpl and a BackgroundDispatcherProvider, each supplied by a provider kept from
 * construction.
 */
package at.is24.mobile.contact.profilesettings;

import android.content.Context;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactProfileSettingsService_Factory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider<ProfileRepositoryImpl> profileRepositoryProvider;
   public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

   public ContactProfileSettingsService_Factory(Provider<Context> contextProvider,
         Provider<ProfileRepositoryImpl> profileRepositoryProvider,
         Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
      this.contextProvider = contextProvider;
      this.profileRepositoryProvider = profileRepositoryProvider;
      this.backgroundDispatcherProvider = backgroundDispatcherProvider;
   }

   @Override
   public final Object get() {
      // All three providers are resolved on every call, in constructor order, so each call builds
      // a new service. Whether the context or repository is shared depends on how those providers
      // are scoped.
      return new ContactProfileSettingsService(contextProvider.get(), profileRepositoryProvider.get(), backgroundDispatcherProvider.get());
   }
}
