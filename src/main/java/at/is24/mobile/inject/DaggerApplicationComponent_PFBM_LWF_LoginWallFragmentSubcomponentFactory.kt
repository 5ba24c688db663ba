package at.is24.mobile.inject

import javax.inject.Provider

import dagger.android.AndroidInjector

/**
 * MyProfileActivity's fragments: id 0 is the login wall, id 1 the profile,
 * the others the login data editor. The instance is never read
 * here. Ids 0 and 1 and all other values each return a new injector,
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
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { myProfileActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      1 -> {
        return MyProfileFragmentSubcomponentImpl(
          applicationComponentImpl,
          myProfileActivitySubcomponentImpl.instance,
          Provider { myProfileActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      else -> {
        return EditLoginDataFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { myProfileActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
    }
  }
}
