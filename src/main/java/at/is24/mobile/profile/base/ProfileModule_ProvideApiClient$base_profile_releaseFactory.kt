/*
 * Builds a new ProfileApiClientImpl on each get() call from the ProfileApi and
 * ApiExceptionConverter that the providers return at that moment.
 */
package at.is24.mobile.profile.base

import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.profile.base.api.ProfileApi
import at.is24.mobile.profile.base.api.ProfileApiClientImpl
import dagger.internal.Factory
import javax.inject.Provider

internal class `ProfileModule_ProvideApiClient$base_profile_releaseFactory`(
    private val module: ProfileModule,
    private val profileApiProvider: Provider<ProfileApi>,
    private val apiExceptionConverterProvider: Provider<ApiExceptionConverter>
) : Factory<ProfileApiClientImpl> {

    /**
     * Each call queries both providers, so whether the client shares its dependencies depends on
     * how those providers are scoped.
     */
    override fun get(): ProfileApiClientImpl {
        return ProfileApiClientImpl(
            profileApiProvider.get(),
            apiExceptionConverterProvider.get()
        )
    }
}
