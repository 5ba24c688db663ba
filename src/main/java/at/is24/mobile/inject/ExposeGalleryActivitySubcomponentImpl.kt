/*
 * Injects an ExposeGalleryActivity and builds the injector map its fragments use.
 * dispatchingAndroidInjectorOfObject copies the application's entries and adds three fragment
 * classes. Each is bound to an ExposeGalleryActivityFragmentFactoryProvider whose classId chooses
 * the factory it creates. inject assigns that injector to the activity along with contact button
 * logic, the ads manager and two reporters built around the shared Reporting.
 */
package at.is24.mobile.inject

import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.expose.ExposeGalleryModule
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * One instance is created for each ExposeGalleryActivity being injected.
 * It owns the injector factories of the fragments the gallery hosts.
 */
class ExposeGalleryActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val exposeGalleryModule: ExposeGalleryModule,
  @JvmField val instance: ExposeGalleryActivity,
) : AndroidInjector<Any> {

  /**
   * Holds a reference to this same instance. The factory providers read it as their owner's
   * exposeGalleryActivitySubcomponentImpl.
   */
  @JvmField val exposeGalleryActivitySubcomponentImpl: ExposeGalleryActivitySubcomponentImpl = this

  /**
   * The application's entries plus the gallery's fragments; a new map on every call.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    // The expected size is only a capacity hint for the builder.
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(40)
    // If the application map already holds any of the three fragment classes added below,
    // buildOrThrow throws IllegalArgumentException for the duplicate key.
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    // classId 1 makes the provider create a ConfigActivitySubcomponentFactory with its own classId
    // 6.
    builder.put(FraudDialogFragment::class.java, ExposeGalleryActivityFragmentFactoryProvider(this, 1))
    // classId 2 falls to the provider's else branch, creating the LoginWall factory with classId
    // 0.
    builder.put(LoginWallFragment::class.java, ExposeGalleryActivityFragmentFactoryProvider(this, 2))
    // classId 0 creates the same LoginWall factory type, but with classId 1.
    builder.put(RateMeDialogFragment::class.java, ExposeGalleryActivityFragmentFactoryProvider(this, 0))
    // The second map, keyed by class name strings, is empty, so lookups go through the class-keyed
    // map only.
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  override fun inject(`input`: Any) {
    val activity = input as ExposeGalleryActivity
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    activity.contactButtonLogic = applicationComponentImpl.contactButtonLogic(activity)
    activity.adsManager = applicationComponentImpl.cachedAdsManagerProvider.get() as CachedAdsManager
    // The reporting provider is queried twice, once for this reporter and once for the screen-view
    // reporter below.
    activity.exposeReporter = ExposeReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
    activity.firebaseScreenViewReporter =
      FirebaseScreenViewReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
  }
}
