/*
 * Constructs a UserDataHandlingAuthenticationDataListener from injected providers. The constructor
 * stores five providers without calling any of them. Each get() resolves the push registration
 * service, sync service and app scope provider at that moment, passes the profile repository
 * provider itself, and returns a new listener.
 */
package at.is24.mobile.networking.auth;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.PushRegistrationService;
import at.is24.mobile.common.services.SyncService;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserDataHandlingAuthenticationDataListener_Factory implements Factory<UserDataHandlingAuthenticationDataListener> {
  public final Provider<Reporting> reportingProvider;

  public final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  // Also passed on as a provider, so creating the listener does not create a ProfileRepositoryImpl.
  public final Provider<ProfileRepositoryImpl> profileRepositoryProvider;

  public final Provider<SyncService> syncServiceProvider;

  public final Provider<AppScopeProvider> appScopeProvider;

  public UserDataHandlingAuthenticationDataListener_Factory(Provider<Reporting> reportingProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<ProfileRepositoryImpl> profileRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<AppScopeProvider> appScopeProvider) {
    // Storing providers rather than instances keeps factory construction free of object creation.
    // Dependencies are only built once get() runs.
    this.reportingProvider = reportingProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.appScopeProvider = appScopeProvider;
  }

  // Three providers are resolved eagerly, in argument order: push registration, then sync, then
  // app scope. The profile repository provider goes in second position unresolved.
  @Override
  public UserDataHandlingAuthenticationDataListener get() {
    // ProfileRepository is handed over as a provider, resolved lazily by the listener; the listener
    // takes no Reporting.
    return new UserDataHandlingAuthenticationDataListener(pushRegistrationServiceProvider.get(), profileRepositoryProvider, syncServiceProvider.get(), appScopeProvider.get());
  }
}
