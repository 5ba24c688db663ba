/*
 * Wires an OverviewGalleryActivity. inject() casts its argument and fills the activity's fields
 * from the application component's providers. It builds the presenter and the toolbar menu
 * presenter directly. The activity's fragment injector merges every application-level injector
 * factory with three fragment entries that hold this subcomponent. One ExposeReporter, over one
 * Reporting instance, is shared by the tours navigation and the menu presenter.
 */
package at.is24.mobile.inject

import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.expose.ExposeOverviewGalleryModule
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryPresenter
import at.is24.mobile.expose.header.ExposeMenuPresenter
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.tours.ToursNavigation
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.rx.SchedulingStrategy
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * One instance is created for each OverviewGalleryActivity being injected.
 * It owns the injector factories of the fragments the overview gallery hosts.
 */
class OverviewGalleryActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val exposeOverviewGalleryModule: ExposeOverviewGalleryModule,
  @JvmField val instance: OverviewGalleryActivity,
) : AndroidInjector<Any> {

  /**
   * Points at this same instance and carries no state of its own.
   */
  @JvmField val overviewGalleryActivitySubcomponentImpl: OverviewGalleryActivitySubcomponentImpl = this

  /**
   * The application's entries plus the gallery's fragments; a new map on every call.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(40)
    // Application entries go in first. If any of them already uses one of the three fragment
    // classes below, buildOrThrow() throws IllegalArgumentException for the duplicate key.
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    builder.put(FraudDialogFragment::class.java, OverviewGalleryActivityFragmentFactoryProvider(this, 1))
    builder.put(LoginWallFragment::class.java, OverviewGalleryActivityFragmentFactoryProvider(this, 2))
    builder.put(RateMeDialogFragment::class.java, OverviewGalleryActivityFragmentFactoryProvider(this, 0))
    // The second, empty map adds nothing to the lookup.
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  override fun inject(`input`: Any) {
    // Any argument that is not an OverviewGalleryActivity throws ClassCastException here, before
    // any field is set.
    val activity = input as OverviewGalleryActivity
    // Calls the method above, so each injection gets a freshly built map.
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    activity.contactButtonLogic = applicationComponentImpl.contactButtonLogic(activity)
    // Each provider value is cast to the concrete type the field needs, so a provider yielding
    // another type fails at this point.
    activity.adsManager = applicationComponentImpl.cachedAdsManagerProvider.get() as CachedAdsManager
    activity.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
    // This single Reporting instance feeds both the ExposeReporter and the screen view reporter
    // below.
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    // Built once and handed to both ToursNavigation and ExposeMenuPresenter, so both report
    // through the same object.
    val exposeReporter = ExposeReporter(reporting)
    // The presenter navigates through this activity and reports with the referrer it was opened with.
    activity.presenter = OverviewGalleryPresenter(
      activity,
      ToursNavigation(activity, exposeReporter),
      with(OverviewGalleryActivity) { activity.intent.exposeReferrer },
      FirebaseScreenViewReporter(reporting),
    )
    // The toolbar menu gets its expose from bind(); its favourite state follows the shown listing's id.
    activity.exposeMenuPresenter = ExposeMenuPresenter(
      with(OverviewGalleryActivity) { activity.intent.setupData.expose.exposeId },
      ExposeCoordinator(activity),
      applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService,
      applicationComponentImpl.provideSchedulingStrategyProvider.get() as SchedulingStrategy,
      exposeReporter,
    )
  }
}
