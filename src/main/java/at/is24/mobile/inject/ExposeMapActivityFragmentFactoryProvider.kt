package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * Each get() returns a new factory. The owner's component fields are cast on every call, so fields
 * of the wrong type throw ClassCastException here.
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
        return EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.exposeMapActivitySubcomponentImpl as ExposeMapActivitySubcomponentImpl,1)
      }
      1 -> {
        val component: ExposeMapActivitySubcomponentImpl = owner
        // The 8 becomes the created factory's classId. Id 0 here maps to factory id 1, and the
        // else branch maps to 0.
        return ConfigActivitySubcomponentFactory(component.applicationComponentImpl
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.exposeMapActivitySubcomponentImpl as ExposeMapActivitySubcomponentImpl,8)
      }
      else -> {
        val component: ExposeMapActivitySubcomponentImpl = owner
        return EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(component.applicationComponentImpl
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.exposeMapActivitySubcomponentImpl as ExposeMapActivitySubcomponentImpl,0)
      }
    }
  }
}
