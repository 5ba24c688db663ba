/*
 * Turns a class id into a new fragment injector factory built from parts of the owner
 * subcomponent. Id 0 yields a ContactFormFragmentSubcomponentFactory, and any other id yields an
 * OfferFragmentSubcomponentFactory built with the fixed id 7. Each branch passes its own fixed
 * factory id, so callers pick the branch only through classId.
 */
package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * The owner's expected type depends on classId: id 0 needs ContactActivitySubcomponentImpl, and
 * any other id needs
 * DaggerApplicationComponent.MainActivityImplSubcomponentImpl. A mismatch throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ContactActivityFragmentFactoryProvider(
  val owner: AndroidInjector<*>,
  val classId: Int
) : Provider<AndroidInjector.Factory<*>> {
  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        val component: ContactActivitySubcomponentImpl = owner as ContactActivitySubcomponentImpl
        // Factory id 0 selects the ContactFormFragment branch of that factory, and that branch
        // casts its parent to ContactActivitySubcomponentImpl.
        return ContactFormFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.contactActivitySubcomponentImpl,0)
      }
      else -> {
        val component: DaggerApplicationComponent.MainActivityImplSubcomponentImpl = owner as DaggerApplicationComponent.MainActivityImplSubcomponentImpl
        return OfferFragmentSubcomponentFactory(component.applicationComponentImpl,
            component.mainActivityImplSubcomponentImpl,7)
      }
    }
  }
}
