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
        val component: ExposeGalleryActivitySubcomponentImpl = owner
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.exposeGalleryActivitySubcomponentImpl,1)
      }
      1 -> {
        val component: ExposeGalleryActivitySubcomponentImpl = owner
        // The 6 becomes the created factory's classId. Id 0 here maps to factory id 1, and the
        // else branch maps to 0.
        return ConfigActivitySubcomponentFactory(component.applicationComponentImpl,
            component.exposeGalleryActivitySubcomponentImpl,6)
      }
      else -> {
        val component: ExposeGalleryActivitySubcomponentImpl = owner
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.exposeGalleryActivitySubcomponentImpl,0)
      }
    }
  }
}
