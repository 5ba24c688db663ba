package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * Ids 0 and 1 and every other value each give a different factory. Every call to get builds a new
 * one.
 */
class OverviewGalleryActivityFragmentFactoryProvider(
    val parent: OverviewGalleryActivitySubcomponentImpl,
    // Selects which of the merged providers this instance acts as.
    val classId: Int
) : Provider<AndroidInjector.Factory<*>> {

  override fun `get`(): AndroidInjector.Factory<*> {
    when (classId) {
      0 -> {
        // If the parent's component fields hold a different type, these casts throw.
        return ContactFormFragmentSubcomponentFactory(
          parent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
          parent.overviewGalleryActivitySubcomponentImpl as OverviewGalleryActivitySubcomponentImpl,
          2
        )
      }
      1 -> {
        return ConfigActivitySubcomponentFactory(
          parent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
          parent.overviewGalleryActivitySubcomponentImpl as OverviewGalleryActivitySubcomponentImpl,
          5
        )
      }
      else -> {
        return ContactFormFragmentSubcomponentFactory(
          parent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
          parent.overviewGalleryActivitySubcomponentImpl as OverviewGalleryActivitySubcomponentImpl,
          1
        )
      }
    }
  }
}
