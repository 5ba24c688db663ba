package at.is24.mobile.reporting

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference

import dagger.internal.Factory

import javax.inject.Provider

class ReportingModule_Companion_ProvideConsentServiceFactory(
    val userInfoTrackingPreferenceProvider: Provider<UserInfoTrackingPreference>,
    val logoProvider: Provider<LogoProvider>,
    val usercentricJavascriptInterfaceProvider: Provider<UsercentricJavascriptInterface>,
    val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
) : Factory<UsercentricConsentController> {
    /**
     * The arguments are positional, so their order must match the controller constructor:
     * preference, logo, JavaScript interface, dispatcher. Each provider is asked again on every
     * get().
     */
    override fun get(): UsercentricConsentController {
        return UsercentricConsentController(
            userInfoTrackingPreferenceProvider.get(),
            logoProvider.get(),
            usercentricJavascriptInterfaceProvider.get(),
            backgroundDispatcherProvider.get(),
        )
    }
}
