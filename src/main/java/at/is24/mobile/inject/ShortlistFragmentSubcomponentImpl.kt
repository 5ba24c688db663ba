/*
 * Injects a ShortlistFragment hosted by the main activity. Its injector comes from the main
 * activity subcomponent, and its view model is built lazily through a provider lambda.
 * shortlistViewModel() hands the activity to the view model both directly and inside the card
 * navigator. It shares one Reporting and one allowance checker between them.
 */
package at.is24.mobile.inject

import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.search.services.SimilarSearchService
import at.is24.mobile.shortlist.ShortlistFragment
import at.is24.mobile.shortlist.ShortlistViewModel
import at.is24.mobile.user.UserDataRepository

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects a ShortlistFragment of the main activity; the activity is the navigator and login wall
 * host.
 */
class ShortlistFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as ShortlistFragment
    // Set through DaggerFragment's members injector because the field belongs to that superclass.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
    // Nothing in the view model's graph is built until the factory invokes this provider.
    fragment.factory = ViewModelFactory(Provider { shortlistViewModel() })
    fragment.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
  }

  private fun shortlistViewModel(): ShortlistViewModel {
    // The activity is read from the main activity subcomponent each time a view model is built.
    val activity = mainActivityImplSubcomponentImpl.instance2
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    // Fetched once so the card navigator and the view model use the same checker.
    val userFeatureAllowanceChecker =
      applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
    // contactReporter() is called twice, once for the navigator and once for the view model, so
    // each gets the result of its own call.
    return ShortlistViewModel(
      applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService,
      applicationComponentImpl.similarServiceProvider.get() as SimilarSearchService,
      applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository,
      ExposeCardNavigatorImpl(
        applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
        activity,
        reporting,
        applicationComponentImpl.contactReporter(),
        applicationComponentImpl.oktaLoginUseCase(),
        userFeatureAllowanceChecker,
      ),
      activity,
      reporting,
      applicationComponentImpl.contactReporter(),
      applicationComponentImpl.contactRequestServiceProvider.get() as ContactRequestService,
      userFeatureAllowanceChecker,
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }
}
