package at.is24.mobile.inject

import com.adcolony.sdk.d

import dagger.internal.Provider

/**
 * Each get() returns a new factory. Both owner fields are cast on every call, so an owner whose
 * fields have the wrong types fails here rather than at construction.
 */
@Suppress("UNCHECKED_CAST")
class ExposeGalleryActivitySubcomponentImpl1(
  val owner: d,
  val classId: Int
) : Provider<Any> {
  override fun `get`(): Any {
    when (classId) {
      0 -> {
        val component: d = owner
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(component.c
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.d as d,1)
      }
      1 -> {
        val component: d = owner
        // The 6 becomes the created factory's classId. Id 0 here maps to factory id 1, and the
        // else branch maps to 0.
        return ConfigActivitySubcomponentFactory(component.c
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.d as d,6)
      }
      else -> {
        val component: d = owner
        return EFAIM_LWF3_LoginWallFragmentSubcomponentFactory(component.c
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.d as d,0)
      }
    }
  }
}
