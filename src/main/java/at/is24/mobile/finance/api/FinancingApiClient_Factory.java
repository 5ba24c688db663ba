/*
 * Creates FinancingApiClient objects for Dagger by holding three providers, for the partner API,
 * the lead API and the exception converter, and resolving each of them once per get() call.
 */
package at.is24.mobile.finance.api;

import at.is24.mobile.networking.api.ApiExceptionConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancingApiClient_Factory implements Factory {
  public final Provider<FinancingPartnerApi> financingPartnerApiProvider;

  public final Provider<FinancingLeadApi> financingLeadApiProvider;

  public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;

  public FinancingApiClient_Factory(Provider<FinancingPartnerApi> financingPartnerApiProvider,
      Provider<FinancingLeadApi> financingLeadApiProvider,
      Provider<ApiExceptionConverter> apiExceptionConverterProvider) {
    this.financingPartnerApiProvider = financingPartnerApiProvider;
    this.financingLeadApiProvider = financingLeadApiProvider;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
  }

  @Override
  public final Object get() {
    // A new client is built on every call, with its arguments in the same order as the stored
    // providers.
    return new FinancingApiClient(financingPartnerApiProvider.get(), financingLeadApiProvider.get(), apiExceptionConverterProvider.get());
  }
}
