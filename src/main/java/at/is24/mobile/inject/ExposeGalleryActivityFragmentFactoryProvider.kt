package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * Each get() returns a new factory. Both owner fields are cast on every call, so an owner whose
 * fields have the wrong types fails here rather than at construction.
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
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.exposeGalleryActivitySubcomponentImpl as ExposeGalleryActivitySubcomponentImpl,1)
      }
      1 -> {
        val component: ExposeGalleryActivitySubcomponentImpl = owner
        // The 6 becomes the created factory's classId. Id 0 here maps to factory id 1, and the
        // else branch maps to 0.
        return ConfigActivitySubcomponentFactory(component.applicationComponentImpl
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.exposeGalleryActivitySubcomponentImpl as ExposeGalleryActivitySubcomponentImpl,6)
      }
      else -> {
        val component: ExposeGalleryActivitySubcomponentImpl = owner
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.exposeGalleryActivitySubcomponentImpl as ExposeGalleryActivitySubcomponentImpl,0)
      }
    }
  }
}
