package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.adcolony.sdk.m0
import com.adcolony.sdk.o0

import dagger.android.AndroidInjector

/**
 * Id 0 builds the LoginWallFragment injector, and any other id the RateMeDialogFragment one. The
 * unused local only checks the input type.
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
        return m0(applicationComponentImpl, exposeActivitySubcomponentImpl)
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        // The 8 and false are passed unchanged. The ExposeGallery variant passes 7 at the same
        // position.
        return o0.a(8, applicationComponentImpl, exposeActivitySubcomponentImpl,
            false)
      }
    }
  }
}
