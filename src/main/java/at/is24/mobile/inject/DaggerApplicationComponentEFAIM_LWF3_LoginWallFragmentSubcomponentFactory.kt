/*
 * Creates a subcomponent for a LoginWallFragment at id 0, or for a RateMeDialogFragment at any
 * other id. Both are tied to the same ExposeGalleryActivitySubcomponentImpl parent. The parent is
 * typed in the constructor, so create casts only the input and never the parent.
 */
package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val exposeGalleryActivitySubcomponentImpl: ExposeGalleryActivitySubcomponentImpl,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { exposeGalleryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        return RateMeDialogFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { exposeGalleryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
    }
  }
}
