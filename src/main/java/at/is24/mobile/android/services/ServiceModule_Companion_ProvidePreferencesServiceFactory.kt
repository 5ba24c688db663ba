/*
 * Builds a new PreferencesServiceImpl for Dagger on each get(), using the Application, the app
 * scope provider and a CuckooClock.
 */
package at.is24.mobile.android.services

import android.app.Application

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.CuckooClock_Factory
import at.is24.mobile.coroutines.AppScopeProvider

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_ProvidePreferencesServiceFactory(
    @JvmField val appProvider: Provider<Application>,
    @JvmField val appScopeProvider: Provider<AppScopeProvider>,
) : Factory<PreferencesServiceImpl> {
  /**
   * The clock is not a constructor parameter. It always comes from the shared CuckooClock_Factory
   * InstanceHolder provider.
   */
  @JvmField val cuckooClockProvider: Provider<CuckooClock> = CuckooClock_Factory.InstanceHolder.INSTANCE

  override fun get(): PreferencesServiceImpl =
      PreferencesServiceImpl(appProvider.get(), appScopeProvider.get(),
          cuckooClockProvider.get())
}
