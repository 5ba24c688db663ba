/*
 * Turns an input fragment into a new subcomponent tied to the ExposeActivitySubcomponentImpl
 * parent. classId 0 expects a LoginWallFragment and any other id a RateMeDialogFragment. The
 * parent's dispatching injector is wrapped in a Provider, so it is looked up on each get rather
 * than once.
 */
package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

/**
 * ExposeActivityFragmentFactoryProvider builds this class with id 1 for its own id 0, and with id
 * 0 for its fallback.
 */
@Suppress("UNCHECKED_CAST")
class EFAIM_LWF_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val exposeActivitySubcomponentImpl: ExposeActivitySubcomponentImpl,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { exposeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        return RateMeDialogFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { exposeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
    }
  }
}
