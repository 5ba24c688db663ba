/*
 * Returns a new fragment injector factory for its owner, chosen by classId and built from the
 * owner's application component and exposeActivitySubcomponentImpl.
 */
package at.is24.mobile.inject

import dagger.android.AndroidInjector
import dagger.internal.Provider

@Suppress("UNCHECKED_CAST")
class ExposeActivityFragmentFactoryProvider(
  val owner: ExposeActivitySubcomponentImpl,
  val classId: Int
) : Provider<AndroidInjector.Factory<*>> {
  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        // Provider id 0 maps to factory id 1, the RateMeDialogFragment branch. The fallback below
        // passes 0, the LoginWallFragment branch.
        return EFAIM_LWF_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl
            ,owner.exposeActivitySubcomponentImpl,1)
      }
      1 -> {
        return ConfigActivitySubcomponentFactory(owner.applicationComponentImpl,
            owner.exposeActivitySubcomponentImpl,9)
      }
      else -> {
        return EFAIM_LWF_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl
            ,owner.exposeActivitySubcomponentImpl,0)
      }
    }
  }
}
