/*
 * Field-injects an EditLoginDataFragment. Its Android injector comes from the provider passed in
 * at construction, and every other field comes from the application component's providers. Each
 * provider value is cast to the field's concrete type, so a binding of another type fails with
 * ClassCastException during inject.
 */
package at.is24.mobile.inject

import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.webview.JavascriptBridgesManager

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects an EditLoginDataFragment hosted by MyProfileActivity, with
 * the host's injector.
 */
class EditLoginDataFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>>,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as EditLoginDataFragment
    // The provider is queried on every inject, so the fragment gets whatever injector the provider
    // returns at that moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get())
    // Assignments run in this order. A failing cast leaves the fields after it unset.
    fragment.authenticationClient =
      applicationComponentImpl.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
    fragment.trackingPreference =
      applicationComponentImpl.userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference
    fragment.jsBridgeManager = applicationComponentImpl.javascriptBridgesManagerProvider.get() as JavascriptBridgesManager
    fragment.deeplinkHandler = applicationComponentImpl.deepLinkHandlerProvider.get() as NavControllerDeeplinkHandler
  }
}
