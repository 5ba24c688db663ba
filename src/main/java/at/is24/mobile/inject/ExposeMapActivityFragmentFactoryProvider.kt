package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * Each get() returns a new factory.
 */
@Suppress("UNCHECKED_CAST")
class ExposeMapActivityFragmentFactoryProvider(
  val owner: ExposeMapActivitySubcomponentImpl,
  val classId: Int
) : Provider<AndroidInjector.Factory<*>> {
  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        val component: ExposeMapActivitySubcomponentImpl = owner
        return EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.exposeMapActivitySubcomponentImpl,1)
      }
      1 -> {
        val component: ExposeMapActivitySubcomponentImpl = owner
        // The 8 becomes the created factory's classId. Id 0 here maps to factory id 1, and the
        // else branch maps to 0.
        return ConfigActivitySubcomponentFactory(component.applicationComponentImpl,
            component.exposeMapActivitySubcomponentImpl,8)
      }
      else -> {
        val component: ExposeMapActivitySubcomponentImpl = owner
        return EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.exposeMapActivitySubcomponentImpl,0)
      }
    }
  }
}
