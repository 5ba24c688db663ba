/*
 * Dagger factory that builds a new CommonNotificationBuilderFactory on every get() call from an
 * Application and a PreferencesService, each resolved from its provider at that moment.
 */
package at.is24.mobile.common.notification;

import android.app.Application;

import at.is24.mobile.common.services.PreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonNotificationBuilderFactory_Factory implements Factory {
   public final Provider<Application> applicationProvider;
   public final Provider<PreferencesService> preferencesServiceProvider;

   public CommonNotificationBuilderFactory_Factory(Provider<Application> applicationProvider,
         Provider<PreferencesService> preferencesServiceProvider) {
      this.applicationProvider = applicationProvider;
      this.preferencesServiceProvider = preferencesServiceProvider;
   }

   @Override
   public final Object get() {
      // Nothing is cached here, so each call yields a distinct object; any sharing of the
      // Application or preferences comes from the providers.
      return new CommonNotificationBuilderFactory(applicationProvider.get(), preferencesServiceProvider.get());
   }
}
