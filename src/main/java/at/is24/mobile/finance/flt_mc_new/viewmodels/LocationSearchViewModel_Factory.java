/*
 * Produces LocationSearchViewModel instances for Dagger. The constructor stores four providers,
 * for the GacSearchApiClient, the background dispatcher, the language settings and the profile
 * repository, and get() resolves each of them to build a new view model.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.language.LanguageSettings;
import at.is24.mobile.locationsearch.api.GacSearchApiClient;
import at.is24.mobile.profile.base.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchViewModel_Factory implements Factory {
  public final Provider<GacSearchApiClient> gacSearchApiClientProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public final Provider<LanguageSettings> languageSettingsProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * All four providers are kept unresolved here, so nothing is created until get() runs. The
   * parameter order matches the order in which they are later passed on.
   */
  public LocationSearchViewModel_Factory(Provider<GacSearchApiClient> gacSearchApiClientProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider,
      Provider<LanguageSettings> languageSettingsProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.gacSearchApiClientProvider = gacSearchApiClientProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.languageSettingsProvider = languageSettingsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new LocationSearchViewModel(gacSearchApiClientProvider.get(), backgroundDispatcherProvider.get(), languageSettingsProvider.get(), profileRepositoryProvider.get());
  }
}
