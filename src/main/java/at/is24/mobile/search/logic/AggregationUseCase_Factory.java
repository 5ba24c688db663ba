/*
 * Builds one of four objects on each get call, chosen by the classId given to the constructor: 0
 * gives an AggregationUseCase, 1 a TrackbackClient, 2 an AquiseBoostRepository and any other value
 * a SearchFormResultsUseCase. Each of the four takes an API, a second dependency and an
 * ApiExceptionConverter, so the same three providers serve every case. What each provider must
 * yield therefore depends on classId.
 */
package at.is24.mobile.search.logic;

import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.reporting.verification.api.TrackbackApi;
import at.is24.mobile.reporting.verification.api.TrackbackClient;
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostApi;
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository;
import at.is24.mobile.search.aggregation.AggregationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Shared factory; the class id selects which of the merged factories is built.
 */
public final class AggregationUseCase_Factory implements Factory {
    public final Provider aggregationApiProvider;
    public final Provider converterProvider;
    public final Provider apiExceptionConverterProvider;
    /**
     * Fixed for each factory instance; it decides both which type get builds and what the
     * providers must supply. It is the last constructor parameter, although it is assigned first.
     */
    public final int classId;

    public AggregationUseCase_Factory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.classId = i;
        this.aggregationApiProvider = provider;
        this.converterProvider = provider2;
        this.apiExceptionConverterProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each call asks the providers again and builds a new object. If a provider yields the
        // wrong type for this classId, the cast throws ClassCastException; for example, classId 1
        // needs aggregationApiProvider to yield a TrackbackApi and converterProvider to yield an
        // ApplicationVersionProvider.
        switch (classId) {
            case 0:
                return new AggregationUseCase(
                        (AggregationApi) aggregationApiProvider.get(),
                        (SearchQueryToApiParameterConverter) converterProvider.get(),
                        (ApiExceptionConverter) apiExceptionConverterProvider.get());
            case 1:
                return new TrackbackClient(
                        (TrackbackApi) aggregationApiProvider.get(),
                        (ApplicationVersionProvider) converterProvider.get(),
                        (ApiExceptionConverter) apiExceptionConverterProvider.get());
            case 2:
                return new AquiseBoostRepository(
                        (AquiseBoostApi) aggregationApiProvider.get(),
                        (SearchQueryToApiParameterConverter) converterProvider.get(),
                        (ApiExceptionConverter) apiExceptionConverterProvider.get());
            // Any classId other than 0, 1 or 2, negatives included, lands here.
            default:
                return new SearchFormResultsUseCase(
                        (PsaSearchApi) aggregationApiProvider.get(),
                        (SearchQueryToApiParameterConverter) converterProvider.get(),
                        (ApiExceptionConverter) apiExceptionConverterProvider.get());
        }
    }
}
