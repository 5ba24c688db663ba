/*
 * Injects an ExposeChildrenActivity field by field. No fragment factories are added, so the
 * activity's dispatching injector is just the application's. The presenter and its
 * ChildrenRepository are built new on each inject, with the activity passed as the presenter's
 * first argument. One BackgroundDispatcherProvider, fetched at the start of inject, is shared by
 * the repository and the presenter.
 */
package at.is24.mobile.inject

import at.is24.mobile.common.services.ExposeService

import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.expose.section.children.ChildrenDatabase
import at.is24.mobile.expose.section.children.ChildrenRepository
import at.is24.mobile.expose.ui.ExposeCriteriaMapper

import at.is24.mobile.expose.activity.children.ExposeChildrenPresenter

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

/**
 * One instance is created for each ExposeChildrenActivity being injected.
 * The presenter is built for this activity, which it uses as its navigator.
 */
class ExposeChildrenActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: ExposeChildrenActivity,
) : AndroidInjector<Any> {

  /**
   * Holds a reference to this same instance.
   */
  @JvmField val exposeChildrenActivitySubcomponentImpl: ExposeChildrenActivitySubcomponentImpl = this

  /**
   * Delegates to the application component, so fragments inside this activity see
   * application-level entries only.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> =
    applicationComponentImpl.dispatchingAndroidInjectorOfObject()

  override fun inject(`input`: Any) {
    // A non-ExposeChildrenActivity argument throws ClassCastException before any field is set.
    val activity = input as ExposeChildrenActivity
    val backgroundDispatcherProvider =
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    activity.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
    activity.adsManager = applicationComponentImpl.cachedAdsManagerProvider.get() as CachedAdsManager
    // ExposeCriteriaMapper and the presenter each call stringResourceLoader separately instead of
    // sharing one result.
    activity.exposeChildrenPresenter = ExposeChildrenPresenter(
      activity,
      ExposeCriteriaMapper(applicationComponentImpl.stringResourceLoader()),
      ChildrenRepository(
        applicationComponentImpl.provideExposeApiClientProvider.get() as ExposeApiClient,
        applicationComponentImpl.childrenDatabaseProvider.get() as ChildrenDatabase,
        backgroundDispatcherProvider,
      ),
      applicationComponentImpl.stringResourceLoader(),
      backgroundDispatcherProvider,
    )
    // contactButtonLogic receives this activity, so the logic is built for it rather than taken
    // from a shared binding.
    activity.contactButtonLogic = applicationComponentImpl.contactButtonLogic(activity)
    activity.exposeService = applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService
  }
}
