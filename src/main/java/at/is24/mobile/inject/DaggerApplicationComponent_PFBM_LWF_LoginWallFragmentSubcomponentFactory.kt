package at.is24.mobile.inject

import com.adcolony.sdk.m0
import com.adcolony.sdk.o0

import dagger.android.AndroidInjector

/**
 * The instance is never read here. Ids 0 and 1 and all other values each return a new injector,
 * built with selectors 19, 10 and 21.
 */
class PFBM_LWF_LoginWallFragmentSubcomponentFactory(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val myProfileActivitySubcomponentImpl: MyProfileActivitySubcomponentImpl,
    // Selects which of the merged factories this instance acts as.
    val classId: Int
) : AndroidInjector.Factory<Any> {

  override fun create(instance: Any?): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        return m0(
          applicationComponentImpl,
          myProfileActivitySubcomponentImpl,
          19
        )
      }
      1 -> {
        return o0.a(
          10,
          applicationComponentImpl,
          myProfileActivitySubcomponentImpl,
          false
        )
      }
      else -> {
        return m0(
          applicationComponentImpl,
          myProfileActivitySubcomponentImpl,
          21
        )
      }
    }
  }
}
