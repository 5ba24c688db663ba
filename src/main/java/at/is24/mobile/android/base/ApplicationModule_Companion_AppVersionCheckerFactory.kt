/*
 * Factory for AppVersionChecker, which needs the concrete PreferencesServiceImpl rather than the
 * PreferencesService interface that the provider declares.
 */
package at.is24.mobile.android.base

import at.is24.mobile.android.util.AppVersionChecker
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.services.PreferencesService

import dagger.internal.Factory

import javax.inject.Provider

class ApplicationModule_Companion_AppVersionCheckerFactory(preferencesServiceProvider: Provider<PreferencesService>) : Factory<AppVersionChecker> {
    @JvmField
    val preferencesServiceProvider: Provider<PreferencesService>
    override fun `get`(): AppVersionChecker {
        // The cast throws ClassCastException if the bound PreferencesService is any other
        // implementation.
        return AppVersionChecker(this.preferencesServiceProvider.get() as PreferencesServiceImpl)
    }

    init {
        this.preferencesServiceProvider = preferencesServiceProvider
    }
}
