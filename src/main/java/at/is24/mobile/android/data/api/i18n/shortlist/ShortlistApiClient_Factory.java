/*
 * Builds a ShortlistApiClient from five injected providers: the shortlist API, an exception
 * converter, a user data repository, the preferences service and the push registration service.
 * The constructor only stores the providers; get() resolves each one once, left to right, and
 * passes the results positionally. Adding or reordering a dependency means changing the field, the
 * constructor parameter and the argument list in get() together.
 */
package at.is24.mobile.android.data.api.i18n.shortlist;

import at.is24.mobile.common.services.PreferencesService;
import at.is24.mobile.common.services.PushRegistrationService;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.user.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortlistApiClient_Factory implements Factory {
  public final Provider<ShortlistApi> shortlistApiProvider;

  /**
   * Despite its short name, this supplies the ApiExceptionConverter that get() passes as the
   * second argument.
   */
  public final Provider<ApiExceptionConverter> converterProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  public ShortlistApiClient_Factory(Provider<ShortlistApi> shortlistApiProvider,
      Provider<ApiExceptionConverter> converterProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<PushRegistrationService> pushRegistrationServiceProvider) {
    this.shortlistApiProvider = shortlistApiProvider;
    this.converterProvider = converterProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
  }

  @Override
  public final Object get() {
    return new ShortlistApiClient(shortlistApiProvider.get(), converterProvider.get(), userDataRepositoryProvider.get(), preferencesServiceProvider.get(), pushRegistrationServiceProvider.get());
  }
}
