/*
 * Builds a GacSearchApiClient from four providers: the search API, an exception converter, a
 * location DTO converter and a background dispatcher source. Each get() call resolves all four
 * afresh and passes them in constructor order.
 */
package at.is24.mobile.locationsearch.api;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.networking.api.ApiExceptionConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GacSearchApiClient_Factory implements Factory {
  public final Provider<GacSearchApi> gacSearchApiProvider;

  public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;

  public final Provider<LocationDtoConverter> locationDtoConverterProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public GacSearchApiClient_Factory(Provider<GacSearchApi> gacSearchApiProvider,
      Provider<ApiExceptionConverter> apiExceptionConverterProvider,
      Provider<LocationDtoConverter> locationDtoConverterProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    // The providers are only stored here, so a missing binding surfaces when get() runs, not when
    // the factory is created.
    this.gacSearchApiProvider = gacSearchApiProvider;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
    this.locationDtoConverterProvider = locationDtoConverterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each provider is invoked once per call, and a new client is constructed every time.
    return new GacSearchApiClient(gacSearchApiProvider.get(), apiExceptionConverterProvider.get(), locationDtoConverterProvider.get(), backgroundDispatcherProvider.get());
  }
}
