package at.is24.mobile.inject

import com.google.android.gms.ads.internal.zzs
import dagger.android.AndroidInjector
import dagger.internal.Provider

class TourViewerActivitySubcomponentImplProvider(
    private val owner: zzs,
    private val classId: Int,
) : Provider<AndroidInjector.Factory<*>> {

    // classId picks which subcomponent factory this shared provider builds
    override fun get(): AndroidInjector.Factory<*> = when (classId) {
        // owner.zzb and owner.zzd are cast on each call, so a mismatch throws ClassCastException.
        // Branch 0 passes id 1. Every classId other than 0 or 1 passes id 0.
        0 -> EFAIM_LWF4_LoginWallFragmentSubcomponentFactory(
            owner.zzb as DaggerApplicationComponent.ApplicationComponentImpl,
            owner.zzd as zzs,
            1,
        )

        1 -> ConfigActivitySubcomponentFactory(
            owner.zzb as DaggerApplicationComponent.ApplicationComponentImpl,
            owner.zzd as zzs,
            7,
        )

        else -> EFAIM_LWF4_LoginWallFragmentSubcomponentFactory(
            owner.zzb as DaggerApplicationComponent.ApplicationComponentImpl,
            owner.zzd as zzs,
            0,
        )
    }
}
