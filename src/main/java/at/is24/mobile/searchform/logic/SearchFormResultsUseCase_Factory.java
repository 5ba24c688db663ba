/*
 * Builds one of three objects from the same set of providers, depending on classId. get() casts
 * the first provider's value to PsaSearchApi, AquiseBoostApi or AggregationApi, then passes it
 * with the converter and the exception converter to the matching constructor. Each get() call
 * fetches from all three providers and returns a new instance.
 */
package at.is24.mobile.searchform.logic;

import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostApi;
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository;
import at.is24.mobile.search.aggregation.AggregationApi;
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchFormResultsUseCase_Factory implements Factory {
    // Selects which object this shared factory builds: 0 search results, 1 aquise boost, else aggregation
    public final int classId;
    /**
     * Its value is cast according to classId, so it must supply the API type that the chosen
     * branch expects or get() throws ClassCastException.
     */
    public final Provider psaSearchApiProvider;
    public final Provider converterProvider;
    public final DelegateFactory apiExceptionConverterProvider;

    /**
     * classId is stored as given and is never range-checked, so any value other than 0 or 1 takes
     * the aggregation branch.
     */
    public SearchFormResultsUseCase_Factory(Provider psaSearchApiProvider, Provider converterProvider,
            DelegateFactory apiExceptionConverterProvider, int classId) {
        this.classId = classId;
        this.psaSearchApiProvider = psaSearchApiProvider;
        this.converterProvider = converterProvider;
        this.apiExceptionConverterProvider = apiExceptionConverterProvider;
    }

    @Override
    public final Object get() {
        // For example, classId 0 skips both branches and builds SearchFormResultsUseCase, 1 builds
        // AquiseBoostRepository, and 2 or -1 builds AggregationUseCase.
        if (this.classId != 0) {
            if (this.classId != 1) {
                // The exception converter comes from a DelegateFactory, so that delegate must be
                // set before get() is called.
                return new AggregationUseCase((AggregationApi) this.psaSearchApiProvider.get(),
                        (SearchQueryToApiParameterConverter) this.converterProvider.get(),
                        (ApiExceptionConverter) this.apiExceptionConverterProvider.get());
            }
            return new AquiseBoostRepository((AquiseBoostApi) this.psaSearchApiProvider.get(),
                    (SearchQueryToApiParameterConverter) this.converterProvider.get(),
                    (ApiExceptionConverter) this.apiExceptionConverterProvider.get());
        }
        // Reached only when classId is exactly 0.
        return new SearchFormResultsUseCase((PsaSearchApi) this.psaSearchApiProvider.get(),
                (SearchQueryToApiParameterConverter) this.converterProvider.get(),
                (ApiExceptionConverter) this.apiExceptionConverterProvider.get());
    }
}
