/*
 * Injects a SavedSearchesFragment hosted by the main activity. The fragment's injector comes from
 * the main activity subcomponent. Its view model is built on demand by savedSearchesViewModel(),
 * which makes the activity the host of both the card navigator and the login navigator. The
 * remaining fields resolve straight from application bindings.
 */
package at.is24.mobile.inject

import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.savedsearches.SavedSearchesFragment
import at.is24.mobile.savedsearches.SavedSearchesReporter
import at.is24.mobile.savedsearches.SavedSearchesViewModel
import at.is24.mobile.user.UserDataRepository

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects a SavedSearchesFragment of the main activity; the activity navigates and hosts the login.
 */
class SavedSearchesFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as SavedSearchesFragment
    // The DaggerFragment superclass owns the injector field, so it is set through that class's
    // members injector.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
    // The lambda defers building the view model and its whole dependency tree until the factory
    // invokes the provider.
    fragment.factory = ViewModelFactory(Provider { savedSearchesViewModel() })
    fragment.stringResLoader = applicationComponentImpl.stringResourceLoader()
    fragment.appVersion = applicationComponentImpl.applicationVersionProvider.get() as ApplicationVersionProvider
    // The repository provider is queried here and again inside the view model, with one get() per
    // use.
    fragment.userDataRepository = applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository
  }

  /**
   * Reads the main activity from the subcomponent at call time. One Reporting instance serves both
   * the card navigator and SavedSearchesReporter.
   */
  private fun savedSearchesViewModel(): SavedSearchesViewModel {
    val activity = mainActivityImplSubcomponentImpl.instance2
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    // oktaLoginUseCase() is called twice, so the card navigator and the login navigator each
    // receive the result of a separate call.
    return SavedSearchesViewModel(
      applicationComponentImpl.searchServiceImplProvider.get() as SearchService,
      ExposeCardNavigatorImpl(
        applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
        activity,
        reporting,
        applicationComponentImpl.contactReporter(),
        applicationComponentImpl.oktaLoginUseCase(),
        applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker,
      ),
      SavedSearchesReporter(reporting),
      applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository,
      SimpleLoginNavigator(activity, applicationComponentImpl.oktaLoginUseCase()),
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }
}
