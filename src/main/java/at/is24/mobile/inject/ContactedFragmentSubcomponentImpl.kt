/*
 * Fills a ContactedFragment's fields from the main activity subcomponent and the application
 * component. inject sets the fragment's Android injector, a factory for its single view model, and
 * the image loader. The view model is built on demand by contactedViewModel. That method assembles
 * an ExposeCardNavigatorImpl around the navigator and the activity held in instance2, then hands
 * the same Reporting and activity to the view model too.
 */
package at.is24.mobile.inject

import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contacted.ContactedViewModel
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects a ContactedFragment of the main activity; the activity is the
 * navigator and login wall host.
 */
class ContactedFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as ContactedFragment
    // Uses the main activity subcomponent's injector, so fragments this one injects resolve with
    // the main activity's bindings.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
    // The factory wraps one Provider, so each creation runs contactedViewModel and builds a new
    // navigator and view model.
    fragment.factory = ViewModelFactory(Provider { contactedViewModel() })
    fragment.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
  }

  private fun contactedViewModel(): ContactedViewModel {
    // instance2 is passed both into the card navigator and as the view model's last argument.
    val activity = mainActivityImplSubcomponentImpl.instance2
    // Fetched once, so the card navigator and the view model share this Reporting.
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    return ContactedViewModel(
      ExposeCardNavigatorImpl(
        applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
        activity,
        reporting,
        applicationComponentImpl.contactReporter(),
        applicationComponentImpl.oktaLoginUseCase(),
        applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker,
      ),
      reporting,
      applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService,
      applicationComponentImpl.contactRequestServiceProvider.get() as ContactRequestService,
      applicationComponentImpl.contactReporter(),
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
      activity,
    )
  }
}
