/*
 * Assembles an ExposeApiClient from two already-built Retrofit services, ExposeApi and
 * ExposeStatisticsApi, plus an ApiExceptionConverter. Each comes from its own provider, so URL,
 * HTTP client and converter setup are handled by those providers, not here. Every get() call reads
 * all three providers and returns a new client.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.common.api.ExposeApi;
import at.is24.mobile.expose.api.ExposeApiClient;
import at.is24.mobile.expose.api.ExposeStatisticsApi;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideExposeApiClientFactory implements Factory<ExposeApiClient> {
  public final ApiModule module;

  public final Provider<ExposeApi> exposeApiProvider;

  public final Provider<ExposeStatisticsApi> exposeStatisticsApiProvider;

  public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;

  public ApiModule_ProvideExposeApiClientFactory(ApiModule module,
      Provider<ExposeApi> exposeApiProvider,
      Provider<ExposeStatisticsApi> exposeStatisticsApiProvider,
      Provider<ApiExceptionConverter> apiExceptionConverterProvider) {
    this.module = module;
    this.exposeApiProvider = exposeApiProvider;
    this.exposeStatisticsApiProvider = exposeStatisticsApiProvider;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
  }

  @Override
  public ExposeApiClient get() {
    ExposeApi exposeApi = exposeApiProvider.get();
    ExposeStatisticsApi exposeStatisticsApi = exposeStatisticsApiProvider.get();
    ApiExceptionConverter apiExceptionConverter = apiExceptionConverterProvider.get();
    // The argument order must match the ExposeApiClient constructor: main service, statistics
    // service, then the converter.
    return new ExposeApiClient(exposeApi, exposeStatisticsApi, apiExceptionConverter);
  }
}
