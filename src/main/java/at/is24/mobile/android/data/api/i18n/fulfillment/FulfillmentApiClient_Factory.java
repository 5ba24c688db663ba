/*
 * Builds a FulfillmentApiClient from two injected providers, one for the fulfillment API and one
 * for the exception converter. The constructor only stores the providers; they are queried inside
 * get(), so dependencies are resolved each time a client is built.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment;

import at.is24.mobile.networking.api.ApiExceptionConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FulfillmentApiClient_Factory implements Factory {
  public final Provider<FulfillmentApi> fulfillmentApiProvider;

  public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;

  public FulfillmentApiClient_Factory(Provider<FulfillmentApi> fulfillmentApiProvider,
      Provider<ApiExceptionConverter> apiExceptionConverterProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the API is resolved before the converter.
    return new FulfillmentApiClient(fulfillmentApiProvider.get(), apiExceptionConverterProvider.get());
  }
}
