/*
 * Builds an AquiseBoostRepository from its API, a converter from search queries to API parameters,
 * and an ApiExceptionConverter. The providers are captured in the constructor and resolved only
 * inside get(), once per call.
 */
package at.is24.mobile.resultlist.aquiseboost;

import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter;
import at.is24.mobile.networking.api.ApiExceptionConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AquiseBoostRepository_Factory implements Factory {
    public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;
    public final Provider<AquiseBoostApi> apiProvider;
    public final Provider<SearchQueryToApiParameterConverter> converterProvider;

    public AquiseBoostRepository_Factory(Provider<AquiseBoostApi> apiProvider, Provider<SearchQueryToApiParameterConverter> converterProvider, Provider<ApiExceptionConverter> apiExceptionConverterProvider) {
        this.apiProvider = apiProvider;
        this.converterProvider = converterProvider;
        this.apiExceptionConverterProvider = apiExceptionConverterProvider;
    }

    @Override
    public final Object get() {
        // Each call yields a distinct repository. Whether the API or the converters are shared
        // between repositories depends only on what the providers return.
        return new AquiseBoostRepository(this.apiProvider.get(), this.converterProvider.get(), this.apiExceptionConverterProvider.get());
    }
}
