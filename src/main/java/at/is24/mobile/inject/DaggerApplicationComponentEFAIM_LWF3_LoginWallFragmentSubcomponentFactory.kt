package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.adcolony.sdk.d
import com.adcolony.sdk.m0
import com.adcolony.sdk.o0

import dagger.android.AndroidInjector

/**
 * Id 0 builds the LoginWallFragment injector, and every other id the RateMeDialogFragment one. The
 * unused local only enforces the input type.
 */
@Suppress("UNCHECKED_CAST")
class EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val exposeGalleryActivitySubcomponentImpl: d,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        return m0(applicationComponentImpl, exposeGalleryActivitySubcomponentImpl)
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        // The 7 and false go through unchanged. The Expose variant passes 8 at the same position.
        return o0.a(7, applicationComponentImpl, exposeGalleryActivitySubcomponentImpl,
            false)
      }
    }
  }
}
