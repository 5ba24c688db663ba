/*
 * Assembles a SearchApiClient from three injected dependencies. Each get() asks every provider for
 * a value and passes them to the constructor, so the result depends on the scope of those
 * providers.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.search.api.SearchApiClient

import dagger.internal.Factory

import javax.inject.Provider

internal class ApiModule_ProvideSearchApiClientFactory(
    val module: ApiModule,
    val apiExceptionConverterProvider: Provider<ApiExceptionConverter>,
    val psaSearchApiProvider: Provider<PsaSearchApi>,
    val converterProvider: Provider<SearchQueryToApiParameterConverter>,
) : Factory<SearchApiClient> {
    override fun `get`(): SearchApiClient {
        val apiExceptionConverter = apiExceptionConverterProvider.get()
        val psaSearchApi = psaSearchApiProvider.get()
        val converter = converterProvider.get()
        // The constructor takes them in a different order from the providers: search API,
        // converter, then exception converter.
        return SearchApiClient(psaSearchApi, converter, apiExceptionConverter)
    }
}
