/*
 * Dagger factory that builds a SavedSearchApiClient from three providers and resolves each
 * provider on every get call.
 */
package at.is24.mobile.savedsearch

import at.is24.mobile.location.LocationService
import at.is24.mobile.networking.api.ApiExceptionConverter

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

internal class SavedSearchApiClient_Factory(
  private val apiExceptionConverterProvider: DelegateFactory<ApiExceptionConverter>,
  private val savedSearchApiProvider: Provider<SavedSearchApi>,
  private val locationServiceProvider: Provider<LocationService>,
) : Factory<SavedSearchApiClient> {

  /**
   * Arguments are passed in the client's order (api, location, converter), not in the order the
   * providers are declared.
   */
  override fun get(): SavedSearchApiClient = SavedSearchApiClient(
    savedSearchApiProvider.get(),
    locationServiceProvider.get(),
    apiExceptionConverterProvider.get(),
  )
}
