/*
 * Dagger factory that fulfils each request for a NavigatingLocationSearchActivity with whatever
 * LocationSearchActivity its provider returns on that get call.
 */
package at.is24.mobile.locationsearch

import dagger.internal.Factory

import javax.inject.Provider

class LocationSearchModule_NavigatingActivityFactory(
  private val module: LocationSearchModule,
  private val activityProvider: Provider<LocationSearchActivity>
) : Factory<NavigatingLocationSearchActivity> {

  override fun get(): NavigatingLocationSearchActivity {
    return activityProvider.get()
  }
}
