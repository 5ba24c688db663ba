/*
 * Picks between two fragment subcomponents by classId: 0 builds a
 * LoginWallFragmentSubcomponentImpl and anything else a RateMeDialogFragmentSubcomponentImpl. Both
 * receive the application component and a Provider that reads the
 * ExposeMapActivitySubcomponentImpl parent's dispatching injector only when asked. No injector is
 * fetched at creation.
 */
package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val exposeMapActivitySubcomponentImpl: ExposeMapActivitySubcomponentImpl,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        // Casting first means a mismatched input throws ClassCastException.
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { exposeMapActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        return RateMeDialogFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { exposeMapActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
    }
  }
}
