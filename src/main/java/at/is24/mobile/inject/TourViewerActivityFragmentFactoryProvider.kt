/*
 * Builds a new factory on each get(), chosen by classId, from the owner's application and tour
 * viewer subcomponent references. It gives a login wall fragment factory for most ids and a config
 * activity factory for classId 1.
 */
package at.is24.mobile.inject

import dagger.android.AndroidInjector
import dagger.internal.Provider

class TourViewerActivityFragmentFactoryProvider(
    private val owner: TourViewerActivitySubcomponentImpl,
    private val classId: Int,
) : Provider<AndroidInjector.Factory<*>> {

    // classId picks which subcomponent factory this shared provider builds
    override fun get(): AndroidInjector.Factory<*> = when (classId) {
        // Branch 0 passes id 1. Every classId other than 0 or 1 passes id 0.
        0 -> EFAIM_LWF4_LoginWallFragmentSubcomponentFactory(
            owner.applicationComponentImpl,
            owner.tourViewerActivitySubcomponentImpl,
            1,
        )

        // Id 7 is handed on unchanged, and the factory receives the same two owner references as
        // the login wall branches.
        1 -> ConfigActivitySubcomponentFactory(
            owner.applicationComponentImpl,
            owner.tourViewerActivitySubcomponentImpl,
            7,
        )

        else -> EFAIM_LWF4_LoginWallFragmentSubcomponentFactory(
            owner.applicationComponentImpl,
            owner.tourViewerActivitySubcomponentImpl,
            0,
        )
    }
}
