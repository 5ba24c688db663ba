/*
 * Creates a subcomponent for a LoginWallFragment at id 0 and for a RateMeDialogFragment at any
 * other id. Each receives the application component and a Provider that asks the
 * TourViewerActivitySubcomponentImpl parent for its dispatching injector.
 */
package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class EFAIM_LWF4_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val tourViewerActivitySubcomponentImpl: TourViewerActivitySubcomponentImpl,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    // Only 0 is special; every other value, negatives included, expects a RateMeDialogFragment.
    when (classId) {
      0 -> {
        // An input that is not a LoginWallFragment throws ClassCastException here, before any
        // subcomponent exists.
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { tourViewerActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      else -> {
        // The input must be a RateMeDialogFragment or this cast throws ClassCastException.
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        // The same parent component as the LoginWallFragment branch.
        return RateMeDialogFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { tourViewerActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
    }
  }
}
