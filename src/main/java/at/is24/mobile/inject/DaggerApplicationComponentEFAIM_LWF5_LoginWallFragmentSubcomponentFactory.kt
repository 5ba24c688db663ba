package at.is24.mobile.inject

import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.adcolony.sdk.d
import com.adcolony.sdk.m0
import com.adcolony.sdk.o

import dagger.android.AndroidInjector

/**
 * Id 0 accepts LoginWallFragment, and any other id RateMeDialogFragment. The local cast rejects
 * inputs of the wrong type.
 */
@Suppress("UNCHECKED_CAST")
class EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val exposeMapActivitySubcomponentImpl: d,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        // The explicit 0.toByte() makes this call resolve to a different m0 constructor than the
        // two-argument form.
        return m0(applicationComponentImpl, exposeMapActivitySubcomponentImpl, 0.toByte())
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        return o.c(applicationComponentImpl, 11, exposeMapActivitySubcomponentImpl)
      }
    }
  }
}
