package at.is24.mobile.inject

import at.is24.mobile.profile.ui.MyProfileActivity

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * One instance is created for each MyProfileActivity being injected (was zzs(component, activity)).
 * The activity has no injected members besides its injector.
 */
class MyProfileActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: MyProfileActivity,
) : AndroidInjector<Any> {

  @JvmField val myProfileActivitySubcomponentImpl: MyProfileActivitySubcomponentImpl = this

  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> =
    DispatchingAndroidInjector_Factory.newInstance(
      applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of(),
    )

  override fun inject(`input`: Any) {
    (input as MyProfileActivity).androidInjector = dispatchingAndroidInjectorOfObject()
  }
}
