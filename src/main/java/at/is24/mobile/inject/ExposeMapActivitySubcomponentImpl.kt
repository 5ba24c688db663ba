/*
 * Builds injection for one ExposeMapActivity: a dispatching injector that joins the application's
 * factories with three fragment entries served by ExposeMapActivityFragmentFactoryProvider, and an
 * inject that only casts its input.
 */
package at.is24.mobile.inject

import at.is24.mobile.expose.activity.map.ExposeMapActivity

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * The injector for ExposeMapActivity. The activity has no injected members, so inject only checks
 * the type; the fragment factory providers reach the component through applicationComponentImpl.
 */
class ExposeMapActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: ExposeMapActivity,
) : AndroidInjector<Any> {

  /**
   * Points at this instance; the fragment factory providers read it back as
   * owner.exposeMapActivitySubcomponentImpl.
   */
  @JvmField val exposeMapActivitySubcomponentImpl: ExposeMapActivitySubcomponentImpl = this

  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(40)
    // buildOrThrow throws IllegalArgumentException if the application map already holds any of the
    // three classes put below.
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    // Id 1 gives ConfigActivitySubcomponentFactory with 8; ids 2 and 0 below give the login wall
    // factory with inner ids 0 and 1.
    builder.put(FraudDialogFragment::class.java, ExposeMapActivityFragmentFactoryProvider(this, 1))
    builder.put(LoginWallFragment::class.java, ExposeMapActivityFragmentFactoryProvider(this, 2))
    builder.put(RateMeDialogFragment::class.java, ExposeMapActivityFragmentFactoryProvider(this, 0))
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  override fun inject(`input`: Any) {
    input as ExposeMapActivity
  }
}
