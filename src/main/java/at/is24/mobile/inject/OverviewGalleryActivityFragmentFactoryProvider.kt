/*
 * Returns a new fragment injector factory for the overview gallery activity on each get call.
 * Selector 0 gives ContactFormFragmentSubcomponentFactory with 2, selector 1 gives
 * ConfigActivitySubcomponentFactory with 5, and every other value gives
 * ContactFormFragmentSubcomponentFactory with 1. All three take parent's application component and
 * its overviewGalleryActivitySubcomponentImpl.
 */
package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

class OverviewGalleryActivityFragmentFactoryProvider(
    val parent: OverviewGalleryActivitySubcomponentImpl,
    // Selects which of the merged providers this instance acts as.
    val classId: Int
) : Provider<AndroidInjector.Factory<*>> {

  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        return ContactFormFragmentSubcomponentFactory(
          parent.applicationComponentImpl,
          parent.overviewGalleryActivitySubcomponentImpl,
          2
        )
      }
      1 -> {
        return ConfigActivitySubcomponentFactory(
          parent.applicationComponentImpl,
          parent.overviewGalleryActivitySubcomponentImpl,
          5
        )
      }
      else -> {
        return ContactFormFragmentSubcomponentFactory(
          parent.applicationComponentImpl,
          parent.overviewGalleryActivitySubcomponentImpl,
          1
        )
      }
    }
  }
}
