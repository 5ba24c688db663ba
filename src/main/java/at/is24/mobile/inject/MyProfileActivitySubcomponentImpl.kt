package at.is24.mobile.inject

import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.profile.ui.MyProfileActivity
import at.is24.mobile.profile.ui.MyProfileFragment

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * One instance is created for each MyProfileActivity being injected.
 * The activity has no injected members besides its injector.
 */
class MyProfileActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: MyProfileActivity,
) : AndroidInjector<Any> {

  @JvmField val myProfileActivitySubcomponentImpl: MyProfileActivitySubcomponentImpl = this

  /**
   * The application's entries plus the profile's login wall, profile and login data fragments; a
   * new map on every call.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(40)
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    builder.put(LoginWallFragment::class.java, MyProfileActivityFragmentFactoryProvider(this, 1))
    builder.put(MyProfileFragment::class.java, MyProfileActivityFragmentFactoryProvider(this, 2))
    builder.put(EditLoginDataFragment::class.java, MyProfileActivityFragmentFactoryProvider(this, 0))
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  override fun inject(`input`: Any) {
    (input as MyProfileActivity).androidInjector = dispatchingAndroidInjectorOfObject()
  }
}
