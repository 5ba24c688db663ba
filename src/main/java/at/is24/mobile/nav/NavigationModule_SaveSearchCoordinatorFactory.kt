/*
 * Builds one of two unrelated objects from the same three stored providers. The four-argument
 * constructor sets classId to 0, and get() then assembles a SaveSearchCoordinator; the
 * three-argument constructor sets classId to 1, and get() assembles a CachedAdsManagerImpl. Each
 * call to get() pulls new values from the providers and casts them to the types its branch
 * expects. The objects behind each provider field therefore depend on which constructor built the
 * factory.
 */
package at.is24.mobile.nav

import at.is24.android.advertisements.CachedAdsManagerImpl
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Shared factory: [classId] 0 builds a [SaveSearchCoordinator], any other value a [CachedAdsManagerImpl].
 */
class NavigationModule_SaveSearchCoordinatorFactory : Factory<Any> {
    /**
     * Fixed at construction: 0 selects the SaveSearchCoordinator branch in get(), and any other
     * value selects the CachedAdsManagerImpl branch.
     */
    @JvmField
    val classId: Int

    @JvmField
    val searchServiceProvider: Provider<*>

    @JvmField
    val reportingProvider: DelegateFactory<*>

    @JvmField
    val backgroundDispatcherProvider: Provider<*>

    /**
     * The argument order differs from the other constructor, with reporting first. With classId 1,
     * the three providers must supply a UserInfoTrackingPreference, a ReportingService and a
     * TrackingMirror, in field order.
     */
    constructor(
        reportingProvider: DelegateFactory<*>,
        searchServiceProvider: Provider<*>,
        backgroundDispatcherProvider: Provider<*>
    ) {
        classId = 1
        this.searchServiceProvider = searchServiceProvider
        this.reportingProvider = reportingProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
    }

    constructor(
        navigation: Navigation,
        searchServiceProvider: Provider<*>,
        reportingProvider: DelegateFactory<*>,
        backgroundDispatcherProvider: Provider<*>
    ) {
        classId = 0
        this.searchServiceProvider = searchServiceProvider
        this.reportingProvider = reportingProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
    }

    override fun get(): Any {
        when (classId) {
            0 -> {
                val service = searchServiceProvider.get() as SearchService
                val reporting = reportingProvider.get() as Reporting
                val provider = backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
                return SaveSearchCoordinator(service, reporting, provider)
            }
            else -> {
                val preference = searchServiceProvider.get() as UserInfoTrackingPreference
                val service = reportingProvider.get() as ReportingService
                val mirror = backgroundDispatcherProvider.get() as TrackingMirror
                return CachedAdsManagerImpl(preference, service, mirror)
            }
        }
    }
}
