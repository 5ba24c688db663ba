/*
 * Wires one HomeFragment: it sets the fragment's Android injector, builds one HomeNavigatorImpl
 * from the application navigator and the fragment's activity, and hands that navigator both to the
 * fragment and to a HomeViewModel assembled from application services. The view model is built
 * directly during inject, not through a factory, so each inject call creates a new one.
 */
package at.is24.mobile.inject

import android.content.Context

import at.is24.mobile.carousel.CarouselItemConverter
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.home.HomeModule
import at.is24.mobile.home.HomeNavigatorImpl
import at.is24.mobile.home.HomeViewModel
import at.is24.mobile.home.NewOrAllItemsUseCase
import at.is24.mobile.home.nearby.LocationWrapper
import at.is24.mobile.home.nearby.NearbyApiClient
import at.is24.mobile.home.nearby.NearbyPropertiesHelper
import at.is24.mobile.home.nearby.NearbyUseCase
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.search.api.SearchApiClient

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

/**
 * One instance is created for each HomeFragment being injected. The
 * fragment's host activity is the navigator's activity.
 */
class HomeFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val homeModule: HomeModule,
  @JvmField val instance: HomeFragment,
) : AndroidInjector<Any> {

  @JvmField val homeFragmentSubcomponentImpl: HomeFragmentSubcomponentImpl = this

  override fun inject(`input`: Any) {
    val fragment = input as HomeFragment
    // Child fragments are looked up in the map the application component builds, not in an
    // activity's map.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, applicationComponentImpl.dispatchingAndroidInjectorOfObject())
    // requireActivity throws IllegalStateException if the fragment is not attached, so inject must
    // run after attachment; the same navigator goes to the view model and to
    // fragment.homeNavigation.
    val homeNavigation = HomeNavigatorImpl(
      applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
      fragment.requireActivity(),
    )
    fragment.model = homeViewModel(homeNavigation)
    // A new NearbyPropertiesHelper and LocationWrapper on each inject, built on the application
    // object.
    fragment.nearbyPropertiesHelper = NearbyPropertiesHelper(LocationWrapper(applicationComponentImpl.application))
    fragment.homeNavigation = homeNavigation
  }

  // Top properties (id 1) and nearby properties (id 0) share one API client.
  private fun homeViewModel(homeNavigation: HomeNavigatorImpl): HomeViewModel {
    // One dispatcher provider is fetched and passed to both NearbyUseCase instances,
    // NewOrAllItemsUseCase and the view model.
    val dispatchers = applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
    val nearbyApiClient = NearbyApiClient(applicationComponentImpl.provideResultlistSearchApiProvider.get() as PsaSearchApi)
    // Arguments are positional: the two NearbyUseCase values differ only in their id, so swapping
    // their places swaps their roles in HomeViewModel. Each as cast throws ClassCastException if a
    // provider returns another type.
    return HomeViewModel(
      applicationComponentImpl.searchServiceImplProvider.get() as SearchService,
      applicationComponentImpl.reportingServiceProvider.get() as Reporting,
      applicationComponentImpl.provideConnectivityObserverProvider.get() as ConnectivityObserver,
      NearbyUseCase(nearbyApiClient, dispatchers, 1),
      NewOrAllItemsUseCase(
        applicationComponentImpl.provideSearchApiClientProvider.get() as SearchApiClient,
        applicationComponentImpl.newHitsRepositoryImplProvider.get() as NewHitsRepository,
        dispatchers,
      ),
      NearbyUseCase(nearbyApiClient, dispatchers, 0),
      applicationComponentImpl.application as Context,
      applicationComponentImpl.carouselItemConverterProvider.get() as CarouselItemConverter,
      applicationComponentImpl.provideProfileRepositoryProvider.get() as ProfileRepositoryImpl,
      homeNavigation,
      applicationComponentImpl.stringResourceLoader(),
      dispatchers,
    )
  }
}
