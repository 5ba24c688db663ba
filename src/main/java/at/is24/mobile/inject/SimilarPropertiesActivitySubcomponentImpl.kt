/*
 * Injects a SimilarPropertiesActivity from application bindings and builds its view model on
 * demand. The view model and its card navigator are wired to the activity given to the
 * constructor. inject() instead sets fields on the object it receives, so the view model stays
 * tied to the constructor's activity even if the two differ.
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
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.similar.ui.SimilarPropertiesViewModel

import dagger.android.AndroidInjector

import javax.inject.Provider

/**
 * One instance is created for each SimilarPropertiesActivity being injected; the activity is the
 * navigator and login wall host of the view model it gets.
 */
class SimilarPropertiesActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: SimilarPropertiesActivity,
) : AndroidInjector<Any> {

  /**
   * The cast throws ClassCastException for any other type before any field is set.
   */
  override fun inject(`input`: Any) {
    injectSimilarPropertiesActivity(input as SimilarPropertiesActivity)
  }

  private fun injectSimilarPropertiesActivity(activity: SimilarPropertiesActivity) {
    // Uses the application-level injector directly, so no fragment entries are added for this
    // activity.
    activity.androidInjector = applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    // The view model is built only when the factory invokes this provider, not during injection.
    activity.factory = ViewModelFactory(Provider { similarPropertiesViewModel() })
    activity.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
  }

  private fun similarPropertiesViewModel(): SimilarPropertiesViewModel {
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    // Fetched once and shared by the view model and the card navigator.
    val userFeatureAllowanceChecker =
      applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
    // The constructor's instance, not the injected argument, goes to both the navigator and the
    // view model. contactReporter() is called once for each.
    return SimilarPropertiesViewModel(
      applicationComponentImpl.similarServiceProvider.get() as SimilarSearchService,
      applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService,
      userFeatureAllowanceChecker,
      ExposeCardNavigatorImpl(
        applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
        instance,
        reporting,
        applicationComponentImpl.contactReporter(),
        applicationComponentImpl.oktaLoginUseCase(),
        userFeatureAllowanceChecker,
      ),
      instance,
      reporting,
      applicationComponentImpl.contactReporter(),
      applicationComponentImpl.contactRequestServiceProvider.get() as ContactRequestService,
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }
}
