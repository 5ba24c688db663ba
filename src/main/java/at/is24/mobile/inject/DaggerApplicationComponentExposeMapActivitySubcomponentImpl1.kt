package at.is24.mobile.inject

import com.adcolony.sdk.d

import dagger.internal.Provider

/**
 * Each get() returns a new factory. The owner's c and d fields are cast on every call, so fields
 * of the wrong type throw ClassCastException here.
 */
@Suppress("UNCHECKED_CAST")
class ExposeMapActivitySubcomponentImpl1(
  val owner: d,
  val classId: Int
) : Provider<Any> {
  override fun `get`(): Any {
    when (classId) {
      0 -> {
        val component: d = owner
        return EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(component.c
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.d as d,1)
      }
      1 -> {
        val component: d = owner
        // The 8 becomes the created factory's classId. Id 0 here maps to factory id 1, and the
        // else branch maps to 0.
        return ConfigActivitySubcomponentFactory(component.c
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.d as d,8)
      }
      else -> {
        val component: d = owner
        return EFAIM_LWF5_LoginWallFragmentSubcomponentFactory(component.c
            as DaggerApplicationComponent.ApplicationComponentImpl,
            component.d as d,0)
      }
    }
  }
}
