package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.adcolony.sdk.k
import com.adcolony.sdk.m0
import com.google.android.gms.ads.internal.zzs

import dagger.android.AndroidInjector

/**
 * Id 0 accepts LoginWallFragment, and every other id RateMeDialogFragment. A wrong input type
 * throws ClassCastException at the local cast.
 */
@Suppress("UNCHECKED_CAST")
class EFAIM_LWF4_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val tourViewerActivitySubcomponentImpl: zzs,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        return m0(applicationComponentImpl, tourViewerActivitySubcomponentImpl)
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        // The constant 10 is passed as is, together with the same parent component used by the
        // LoginWallFragment branch.
        return k.c.a(applicationComponentImpl, 10, tourViewerActivitySubcomponentImpl)
      }
    }
  }
}
