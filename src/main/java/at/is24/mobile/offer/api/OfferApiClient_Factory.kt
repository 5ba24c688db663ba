/*
 * Dagger factory that builds an OfferApiClient from providers.
 */
package at.is24.mobile.offer.api

import at.is24.mobile.networking.api.ApiExceptionConverter

import dagger.internal.Factory
import dagger.internal.Provider

class OfferApiClient_Factory(
  private val offerApiProvider: Provider<OfferApi>,
  private val apiExceptionConverterProvider: Provider<ApiExceptionConverter>
) : Factory<OfferApiClient> {
  /**
   * Each call takes a fresh value from both providers and returns a new client.
   */
  public override fun `get`(): OfferApiClient = newInstance(offerApiProvider.get(),
      apiExceptionConverterProvider.get())

  public companion object {
    // Lets callers that already hold both dependencies build the client directly.
    @JvmStatic
    public fun newInstance(offerApi: OfferApi, apiExceptionConverter: ApiExceptionConverter):
        OfferApiClient = OfferApiClient(offerApi, apiExceptionConverter)
  }
}
