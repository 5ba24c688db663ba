/*
 * Builds the SearchFormViewModel from five dependencies pulled from their providers: the results
 * and aggregation use cases, the initial search query, the background dispatcher and reporting.
 * The module argument is stored with them. Object creation happens only inside get, so each
 * dependency is resolved at that moment, not when the factory is built.
 */
package at.is24.mobile.search

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.search.logic.AggregationUseCase
import at.is24.mobile.search.logic.SearchFormResultsUseCase

import dagger.internal.Factory

import javax.inject.Provider

class `SearchFormModule_ProvideViewModel_ProvideViewModel$feature_search_form_releaseFactory`(
    val module: SearchFormModule.ProvideViewModel,
    val resultsUseCaseProvider: Provider<SearchFormResultsUseCase>,
    val aggregationUseCaseProvider: Provider<AggregationUseCase>,
    val initialSearchQueryProvider: Provider<SearchQuery>,
    val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
    val reportingProvider: Provider<Reporting>,
) : Factory<SearchFormViewModel> {

    /**
     * Each call resolves all five providers again and constructs a new view model. Nothing is
     * cached here, so a caller that wants one shared instance must keep it itself.
     */
    override fun get(): SearchFormViewModel =
        SearchFormViewModel(
            resultsUseCaseProvider.get(),
            aggregationUseCaseProvider.get(),
            initialSearchQueryProvider.get(),
            backgroundDispatcherProvider.get(),
            reportingProvider.get(),
        )
}
