/*
 * Builds a CachedAdvertisementManagerImpl from the tracking preference and a Manager provider,
 * exposed as a static function instead of a get() implementation.
 */
package at.is24.android.advertisements.inject

import at.is24.android.advertisements.CachedAdvertisementManager
import at.is24.android.advertisements.CachedAdvertisementManagerImpl
import at.is24.mobile.reporting.TrackingPreference

import dagger.internal.Factory

import de.is24.mobile.advertisement.matryoshka.core.Manager

import javax.inject.Provider

abstract class AdvertisementActivityBindingModule_CachedAdManagerFactory : Factory<CachedAdvertisementManager> {
    companion object {
        /**
         * JvmStatic turns this into a static method on the factory class for Java callers. The
         * class is abstract and declares nothing else, so this function is how the manager gets
         * built.
         */
        @JvmStatic
        fun cachedAdManager(module: AdvertisementActivityBindingModule, trackingPreference: TrackingPreference, adManager: Provider<Manager>): CachedAdvertisementManager {
            // the provider itself is handed on, the manager is resolved later
            return CachedAdvertisementManagerImpl(trackingPreference, adManager)
        }
    }
}
