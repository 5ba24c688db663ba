package at.is24.mobile.inject

import androidx.paging.PagingConfig

import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.adcolony.sdk.m0
import com.adcolony.sdk.o
import com.adcolony.sdk.u0
import com.google.android.gms.ads.internal.zzs
import com.google.android.gms.internal.ads.zzavx

import dagger.android.AndroidInjector

/**
 * Builds per-fragment injectors. classId decides which fragment type is accepted and which cast is
 * applied to the parent component.
 */
@Suppress("UNCHECKED_CAST")
class ContactFormFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val contactActivitySubcomponentImpl: AndroidInjector<*>,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        // The fragment locals are unused. Their casts fail on a wrong input type before any
        // injector is built.
        val `fragment`: ContactFormFragment = `input` as ContactFormFragment
        // In AndroidX Paging the first PagingConfig argument is pageSize, here 26. A new config is
        // made for each created injector.
        val config = PagingConfig(26)
        return u0(applicationComponentImpl, contactActivitySubcomponentImpl as zzs, config)
      }
      1 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        // Id 0 needs the parent as zzs, the other ids as zzavx, so a parent that is the wrong type
        // fails here.
        return m0(applicationComponentImpl, contactActivitySubcomponentImpl as
            zzavx)
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        return o.c(applicationComponentImpl, 10, contactActivitySubcomponentImpl as
            zzavx)
      }
    }
  }
}
