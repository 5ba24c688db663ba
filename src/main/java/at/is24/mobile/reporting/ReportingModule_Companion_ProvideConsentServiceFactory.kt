/*
 * Builds a UsercentricConsentController for Dagger from eight dependencies: the tracking
 * preference, reporting, the logo, the Usercentrics JavaScript interface, preferences, the user
 * language, the app version and a background dispatcher. The factory keeps no state beyond its
 * providers.
 */
package at.is24.mobile.reporting

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference

import dagger.internal.Factory

import javax.inject.Provider

/**
 * Every constructor parameter is a Provider, so no dependency is resolved until get() runs.
 * Creating the factory does no work by itself.
 */
class ReportingModule_Companion_ProvideConsentServiceFactory(
    val userInfoTrackingPreferenceProvider: Provider<UserInfoTrackingPreference>,
    val reportingProvider: Provider<Reporting>,
    val logoProvider: Provider<LogoProvider>,
    val usercentricJavascriptInterfaceProvider: Provider<UsercentricJavascriptInterface>,
    val preferencesServiceProvider: Provider<PreferencesServiceImpl>,
    val userLanguageProvider: Provider<UserLanguage>,
    val applicationVersionProvider: Provider<ApplicationVersionProvider>,
    val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
) : Factory<UsercentricConsentController> {
    /**
     * The arguments are positional, so their order must match the controller constructor. Each
     * provider is asked again on every get().
     */
    override fun get(): UsercentricConsentController {
        // A new controller is constructed on each call, so two get() calls return two distinct
        // instances.
        return UsercentricConsentController(
            userInfoTrackingPreferenceProvider.get(),
            reportingProvider.get(),
            logoProvider.get(),
            usercentricJavascriptInterfaceProvider.get(),
            preferencesServiceProvider.get(),
            userLanguageProvider.get(),
            applicationVersionProvider.get(),
            backgroundDispatcherProvider.get(),
        )
    }
}
