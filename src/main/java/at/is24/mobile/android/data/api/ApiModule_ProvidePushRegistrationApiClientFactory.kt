/*
 * Builds the push-registration client for dependency injection: each get() takes a Retrofit
 * builder, points it at the base web endpoint, adds a Moshi converter, creates the
 * PushRegistrationServiceApi proxy and wraps it in PushRegistrationServiceApiClientImpl.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.push.registration.PushRegistrationServiceApi
import at.is24.mobile.push.registration.PushRegistrationServiceApiClientImpl

import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class ApiModule_ProvidePushRegistrationApiClientFactory(
    val module: ApiModule,
    val builderProvider: Provider<Retrofit.Builder>,
) : Factory<PushRegistrationServiceApiClientImpl> {
    /**
     * Fixed to the shared base-web-endpoint factory instance instead of being passed into the
     * constructor.
     */
    val endpointProvider: Provider<String> = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE

    override fun `get`(): PushRegistrationServiceApiClientImpl {
        val builder = builderProvider.get()
        val endpoint = endpointProvider.get()
        // Retrofit's build() fails if no base URL is set, so this call has to come before build().
        builder.baseUrl(endpoint)
        builder.addConverterFactory(MoshiFactory.createFactory())
        val api = builder.build().create(PushRegistrationServiceApi::class.java)
        return PushRegistrationServiceApiClientImpl(api)
    }
}
