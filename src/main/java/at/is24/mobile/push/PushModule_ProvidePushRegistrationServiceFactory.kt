/*
 * Builds a PushRegistrationServiceImpl for Dagger from an API client, a preferences service and a
 * push token. Each get() asks all three providers again and constructs a new service.
 */
package at.is24.mobile.push

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.push.registration.PushRegistrationServiceApiClient
import at.is24.mobile.push.registration.PushRegistrationServiceImpl
import at.is24.mobile.push.registration.PushToken

import dagger.internal.Factory

import javax.inject.Provider

class PushModule_ProvidePushRegistrationServiceFactory(
    val apiClientProvider: Provider<PushRegistrationServiceApiClient>,
    val preferencesProvider: Provider<PreferencesServiceImpl>,
    val pushTokenProvider: Provider<PushToken>,
) : Factory<PushRegistrationServiceImpl> {
    override fun get(): PushRegistrationServiceImpl {
        // The arguments are positional, so their order must match the service constructor.
        return PushRegistrationServiceImpl(apiClientProvider.get(), preferencesProvider.get(), pushTokenProvider.get())
    }
}
