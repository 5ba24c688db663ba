/*
 * Injects a TourViewerActivity. inject() first builds the activity's dispatching injector, then
 * sets its contact-button logic and a new presenter. The injector map merges the application
 * component's map with three fragment entries. Each of those entries is served by
 * TourViewerActivityFragmentFactoryProvider with its own classId.
 */
package at.is24.mobile.inject

import androidx.paging.PagingConfig
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.activity.tour.TourViewerPresenter
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * One instance is created for each TourViewerActivity being injected. It owns
 * the injector factories of the fragments the tour viewer hosts.
 */
class TourViewerActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val pagingConfig: PagingConfig,
  @JvmField val instance: TourViewerActivity,
) : AndroidInjector<Any> {

  /**
   * Self reference, read by TourViewerActivityFragmentFactoryProvider through owner so it can pass
   * this subcomponent to the factories it builds.
   */
  @JvmField val tourViewerActivitySubcomponentImpl: TourViewerActivitySubcomponentImpl = this

  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    // The expected size of 40 only presizes the builder; more entries still fit.
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(40)
    // Application-wide entries go in first. buildOrThrow rejects duplicate keys, so it throws if a
    // fragment class below is already in this map.
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    // classIds 1, 2 and 0 select the branches of the provider's when. The classId, not the key,
    // decides which factory a fragment gets.
    builder.put(FraudDialogFragment::class.java, TourViewerActivityFragmentFactoryProvider(this, 1))
    builder.put(LoginWallFragment::class.java, TourViewerActivityFragmentFactoryProvider(this, 2))
    builder.put(RateMeDialogFragment::class.java, TourViewerActivityFragmentFactoryProvider(this, 0))
    // The string-keyed map is empty, so lookups match only on the class of the object being
    // injected.
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  override fun inject(`input`: Any) {
    // Any input that is not a TourViewerActivity throws ClassCastException here.
    val activity = input as TourViewerActivity
    // A new map and injector are built on every inject call.
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    activity.contactButtonLogic = applicationComponentImpl.contactButtonLogic(activity)
    activity.presenter = TourViewerPresenter()
  }
}
