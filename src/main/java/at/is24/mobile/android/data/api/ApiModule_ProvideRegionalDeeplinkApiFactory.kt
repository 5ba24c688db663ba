/*
 * Builds the RegionalDeeplinkApi Retrofit proxy for dependency injection. Each get() applies the
 * injected OkHttp client, the base web endpoint and a Moshi converter with two extra adapters to a
 * builder from builderProvider, then creates the interface proxy. Unlike the push-registration
 * factory, this one also sets the HTTP client.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.android.data.api.adapter.ForceStringToBooleanAdapter
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkApi
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkSortingAdapter

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class ApiModule_ProvideRegionalDeeplinkApiFactory(
    val module: ApiModule,
    val builderProvider: Provider<Retrofit.Builder>,
    val clientProvider: Provider<OkHttpClient>,
) : Factory<RegionalDeeplinkApi> {
    /**
     * Like the push factory, this always reads the shared base-web-endpoint instance rather than
     * an injected value.
     */
    val endpointProvider: Provider<String> = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE

    override fun `get`(): RegionalDeeplinkApi {
        val builder = builderProvider.get()
        val client = clientProvider.get()
        val endpoint = endpointProvider.get()
        builder.client(client)
        builder.baseUrl(endpoint)
        // The sorting and string-to-boolean adapters are passed to the Moshi factory so responses
        // from this API are parsed with them.
        builder.addConverterFactory(MoshiFactory.createFactory(RegionalDeeplinkSortingAdapter(),
                ForceStringToBooleanAdapter()))
        return builder.build().create(RegionalDeeplinkApi::class.java)
    }
}
