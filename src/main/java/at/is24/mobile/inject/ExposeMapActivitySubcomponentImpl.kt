package at.is24.mobile.inject

import at.is24.mobile.expose.activity.map.ExposeMapActivity

import dagger.android.AndroidInjector

/**
 * The injector for ExposeMapActivity. The activity has no injected members, so inject only checks
 * the type; the fragment factory providers reach the component through applicationComponentImpl.
 */
class ExposeMapActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: ExposeMapActivity,
) : AndroidInjector<Any> {

  @JvmField val exposeMapActivitySubcomponentImpl: ExposeMapActivitySubcomponentImpl = this

  override fun inject(`input`: Any) {
    input as ExposeMapActivity
  }
}
