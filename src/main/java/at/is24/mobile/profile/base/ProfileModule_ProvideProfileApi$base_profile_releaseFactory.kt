/*
 * Builds the Retrofit ProfileApi. It takes a Retrofit.Builder and an OkHttpClient from the
 * injected providers and the base web endpoint from a shared provider. It then sets the client,
 * base URL and a Moshi converter configured with FeatureResponseJsonConverter, and creates the
 * interface implementation.
 */
package at.is24.mobile.profile.base

import at.is24.mobile.android.data.api.BaseEndpointModule_ProvideBaseWebEndpointFactory
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.profile.base.api.FeatureResponseJsonConverter
import at.is24.mobile.profile.base.api.ProfileApi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class `ProfileModule_ProvideProfileApi$base_profile_releaseFactory`(
    private val module: ProfileModule,
    private val builderProvider: Provider<Retrofit.Builder>,
    private val clientProvider: Provider<OkHttpClient>
) : Factory<ProfileApi> {

    /**
     * A shared provider of the base web endpoint, read again on every get() call.
     */
    private val endpointProvider: Provider<String> =
        BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE

    override fun get(): ProfileApi {
        val builder = builderProvider.get()
        val client = clientProvider.get()
        val endpoint = endpointProvider.get()
        // This changes the provided builder in place. If the provider hands out a shared builder,
        // these settings stay on it.
        builder.client(client)
        // Retrofit throws IllegalArgumentException here if the endpoint is not a valid http(s) URL
        // or its path does not end in a slash.
        builder.baseUrl(endpoint)
        builder.addConverterFactory(MoshiFactory.createFactory(FeatureResponseJsonConverter))
        return builder.build().create(ProfileApi::class.java)
    }
}
