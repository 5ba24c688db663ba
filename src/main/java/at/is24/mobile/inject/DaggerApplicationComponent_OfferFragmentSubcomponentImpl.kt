/*
 * Injects one of two fragments, selected by classId: 0 fills an OfferFragment and any other value
 * fills a ContactSettingsFragment. Both branches first set the fragment's AndroidInjector from the
 * main activity subcomponent, then assign application-level services.
 * OfferFragmentSubcomponentFactory uses slots 0 and 1 for these two cases.
 */
package at.is24.mobile.inject

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.user.UserDataRepository
import dagger.android.support.DaggerFragment_MembersInjector
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.more.subscreens.ContactSettingsFragment
import at.is24.mobile.offer.OfferFragment
import at.is24.mobile.offer.reporting.OfferReporter

import dagger.android.AndroidInjector

class OfferFragmentSubcomponentImpl(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    // Selects which of the merged injectors this instance acts as.
    val classId: Int
) : AndroidInjector<Any> {

  override fun inject(instance: Any?) {
    when (classId) {
      0 -> {
        // A fragment that does not match the selector throws ClassCastException here.
        val offerFragment = instance as OfferFragment

        DaggerFragment_MembersInjector.injectAndroidInjector(offerFragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
        offerFragment.userDataRepository = applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository
        // A new OfferReporter around the shared Reporting is built on each inject call.
        offerFragment.reporter = OfferReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
      }
      else -> {
        val contactSettingsFragment = instance as ContactSettingsFragment

        DaggerFragment_MembersInjector.injectAndroidInjector(contactSettingsFragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
        // The provider's result must be a PreferencesServiceImpl, or this cast throws.
        contactSettingsFragment.preferencesService =
          applicationComponentImpl.providePreferencesServiceProvider.get() as PreferencesServiceImpl
      }
    }
  }
}
