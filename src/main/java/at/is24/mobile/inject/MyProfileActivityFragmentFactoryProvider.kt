/*
 * Hands out a new PFBM_LWF_LoginWallFragmentSubcomponentFactory on each get, built from the
 * owner's application component and its myProfileActivitySubcomponentImpl, with only the inner id
 * varying.
 */
package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

class MyProfileActivityFragmentFactoryProvider(
    val owner: MyProfileActivitySubcomponentImpl,
    // selects which factory this provider hands out
    val classId : Int
) : Provider<AndroidInjector.Factory<*>> {

    /**
     * The inner id is shifted: 0 gives 2, 1 gives 0, and any other value gives 1.
     */
    override fun get(): AndroidInjector.Factory<*> {
        // Nothing here checks classId against a range; the else branch absorbs every id above 1
        // and every negative one.
        return when (classId) {
            0 -> {
                PFBM_LWF_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl, 
                    owner.myProfileActivitySubcomponentImpl, 2)
            }
            1 -> {
                PFBM_LWF_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl, 
                    owner.myProfileActivitySubcomponentImpl, 0)
            }
            else -> {
                PFBM_LWF_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl, 
                    owner.myProfileActivitySubcomponentImpl, 1)
            }
        }
    }
}
