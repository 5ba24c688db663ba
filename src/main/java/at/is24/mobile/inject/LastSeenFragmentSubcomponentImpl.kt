/*
 * Prepares one LastSeenFragment in the main activity: inject gives it the activity's dispatching
 * injector, an image loader and a ViewModelFactory whose provider calls lastSeenViewModel. That
 * method assembles the view model from application services, sharing the activity, Reporting and
 * the feature checker between the view model and its ExposeCardNavigatorImpl.
 */
package at.is24.mobile.inject

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.lastseen.LastSeenFragment
import at.is24.mobile.lastseen.LastSeenViewModel
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects a LastSeenFragment of the main activity; the activity is the navigator and login wall
 * host.
 */
class LastSeenFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as LastSeenFragment
    // The injector comes from the main activity's subcomponent, not from the application
    // component.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
    // The lambda runs on each get, building a new LastSeenViewModel each time; none is built
    // during inject itself.
    fragment.factory = ViewModelFactory(Provider { lastSeenViewModel() })
    fragment.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
  }

  private fun lastSeenViewModel(): LastSeenViewModel {
    // instance2 is used both as the navigator's activity argument and as a view model argument.
    val activity = mainActivityImplSubcomponentImpl.instance2
    // Reporting and the checker are fetched once so the navigator and the view model receive the
    // same objects; contactReporter() is called separately for each.
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    val userFeatureAllowanceChecker =
      applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
    // Each as cast throws ClassCastException if a provider hands back another type.
    return LastSeenViewModel(
      applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService,
      LastSeenExposeApiClient(
        applicationComponentImpl.provideResultlistSearchApiProvider.get() as PsaSearchApi,
        applicationComponentImpl.provideApiExceptionConverterProvider.get() as ApiExceptionConverter,
      ),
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
