package at.is24.mobile.inject

import com.google.android.gms.internal.ads.zzavx

import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * Ids 0 and 1 and every other value each give a different factory. Every call to get builds a new
 * one.
 */
class OverviewGalleryActivitySubcomponentImpl_1(
    val parent: zzavx,
    // Selects which of the merged providers this instance acts as.
    val classId: Int
) : Provider<AndroidInjector.Factory<*>> {

  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        // If parent.zzc or parent.zzd holds a different type, these casts throw.
        return ContactFormFragmentSubcomponentFactory(
          parent.zzc as DaggerApplicationComponent.ApplicationComponentImpl,
          parent.zzd as zzavx,
          2
        )
      }
      1 -> {
        return ConfigActivitySubcomponentFactory(
          parent.zzc as DaggerApplicationComponent.ApplicationComponentImpl,
          parent.zzd as zzavx,
          5
        )
      }
      else -> {
        return ContactFormFragmentSubcomponentFactory(
          parent.zzc as DaggerApplicationComponent.ApplicationComponentImpl,
          parent.zzd as zzavx,
          1
        )
      }
    }
  }
}
