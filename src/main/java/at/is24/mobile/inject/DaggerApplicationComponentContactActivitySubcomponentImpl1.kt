package at.is24.mobile.inject

import com.google.android.gms.ads.internal.zzs

import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * The owner's expected type depends on classId: id 0 needs zzs, and any other id needs
 * MainActivityImplSubcomponentImpl. A mismatch throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DaggerApplicationComponentContactActivitySubcomponentImpl1(
  val owner: AndroidInjector<*>,
  val classId: Int
) : Provider<Any> {
  override fun `get`(): Any {
    when (classId) {
      0 -> {
        val component: zzs = owner as zzs
        return DaggerApplicationComponentContactFormFragmentSubcomponentFactory(component.zza
            as DaggerApplicationComponentApplicationComponentImpl,
            component.zzb as zzs,0)
      }
      else -> {
        val component: DaggerApplicationComponentMainActivityImplSubcomponentImpl = owner as DaggerApplicationComponentMainActivityImplSubcomponentImpl
        // Every get() returns a new factory. The 7 is passed on as that factory's own classId.
        return DaggerApplicationComponentOfferFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.mainActivityImplSubcomponentImpl,7)
      }
    }
  }
}
