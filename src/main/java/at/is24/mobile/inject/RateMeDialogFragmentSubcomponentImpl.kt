/*
 * Holds no state beyond its two constructor arguments. inject() reads both on every call, so the
 * parent's injector provider is queried afresh for each fragment.
 */
package at.is24.mobile.inject

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.dialogs.RateMeDialogFragment

import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerDialogFragment_MembersInjector

import javax.inject.Provider

/**
 * The injector for the rate-me dialog shown over an activity (contact, expose map, profile): the
 * activity's injector, and the preferences, reporting, app version and chameleon of the
 * application.
 */
class RateMeDialogFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>>,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    // An argument of any other type throws ClassCastException before any field is set.
    val fragment = input as RateMeDialogFragment
    // The injector field belongs to the DaggerDialogFragment superclass, so it is set through that
    // class's members injector instead of being assigned directly.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get())
    // The provider is cast to the concrete PreferencesServiceImpl, so a provider yielding another
    // implementation fails here.
    fragment.preferencesService =
      applicationComponentImpl.providePreferencesServiceProvider.get() as PreferencesServiceImpl
    fragment.reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    fragment.appVersion = applicationComponentImpl.applicationVersionProvider.get() as ApplicationVersionProvider
    fragment.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
  }
}
