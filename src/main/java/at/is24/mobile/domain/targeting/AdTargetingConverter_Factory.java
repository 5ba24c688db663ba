/*
 * Builds AdTargetingConverter instances from a provider of SearchQueryToApiParameterConverter.
 * Each get call reads that provider and wraps the result in a new converter; whether the wrapped
 * value is shared depends on the provider that was passed in.
 */
package at.is24.mobile.domain.targeting;

import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdTargetingConverter_Factory implements Factory {
  public final Provider<SearchQueryToApiParameterConverter> apiParamConverterProvider;

  public AdTargetingConverter_Factory(
      Provider<SearchQueryToApiParameterConverter> apiParamConverterProvider) {
    this.apiParamConverterProvider = apiParamConverterProvider;
  }

  @Override
  public final Object get() {
    return new AdTargetingConverter(apiParamConverterProvider.get());
  }
}
