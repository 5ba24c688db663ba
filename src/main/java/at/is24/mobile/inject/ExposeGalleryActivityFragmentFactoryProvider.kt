/*
 * Chooses by classId a new fragment injector factory for an ExposeGalleryActivitySubcomponentImpl
 * owner, passing in the owner's application component and gallery subcomponent.
 */
package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * Each get() returns a new factory.
 */
@Suppress("UNCHECKED_CAST")
class ExposeGalleryActivityFragmentFactoryProvider(
  val owner: ExposeGalleryActivitySubcomponentImpl,
  val classId: Int
) : Provider<AndroidInjector.Factory<*>> {
  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        // Id 0 here becomes factory id 1, so inputs must be a RateMeDialogFragment. Ids other than
        // 0 and 1 become factory id 0, which expects a LoginWallFragment.
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl,
            owner.exposeGalleryActivitySubcomponentImpl,1)
      }
      1 -> {
        return ConfigActivitySubcomponentFactory(owner.applicationComponentImpl,
            owner.exposeGalleryActivitySubcomponentImpl,6)
      }
      else -> {
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(owner.applicationComponentImpl,
            owner.exposeGalleryActivitySubcomponentImpl,0)
      }
    }
  }
}
