/*
 * Each inject sets the fragment's injector from the provider given at construction, fetched once
 * per call, and a ViewModelFactory whose provider builds a new EditProfileViewModel on each get.
 */
package at.is24.mobile.inject

import at.is24.mobile.brand.SharedToaster
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.profile.EditProfileViewModel
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.ui.MyProfileFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects a MyProfileFragment, in the main activity or in MyProfileActivity: its profile view model
 * navigates through the host activity.
 */
class MyProfileFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val legacyNavigator: NoNavControllerNavigator,
  @JvmField val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>>,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    // A non-MyProfileFragment input throws ClassCastException here.
    val fragment = input as MyProfileFragment
    // The host decides which injector this is, since it comes from the caller's provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get())
    // The view model gets both the application's NavigatorImpl and the legacyNavigator passed to
    // this class; nothing is built until the factory's provider is asked.
    fragment.factory = ViewModelFactory(
      Provider {
        EditProfileViewModel(
          applicationComponentImpl.provideProfileRepositoryProvider.get() as ProfileRepositoryImpl,
          applicationComponentImpl.sharedToasterProvider.get() as SharedToaster,
          applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
          legacyNavigator,
        )
      },
    )
  }
}
