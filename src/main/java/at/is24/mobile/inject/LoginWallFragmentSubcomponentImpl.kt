/*
 * The host's injector arrives as a provider, so it is fetched only when inject runs, once per
 * call. The view model provider is created once per instance and reused by every factory that
 * inject makes.
 */
package at.is24.mobile.inject

import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.loginwall.LoginWallViewModel
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.webview.JavascriptBridgesManager

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector

import javax.inject.Provider

/**
 * The injector for a LoginWallFragment shown over an activity (expose, gallery, tour, map, contact,
 * profile): the activity's injector, the application's user, tracking, web-view bridge, deep-link
 * and authentication bindings, and a factory of the fragment's LoginWallViewModel.
 */
class LoginWallFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>>,
) : AndroidInjector<Any> {

  // Each get() builds a new view model from the application's current bindings.
  @JvmField val loginWallViewModelProvider: Provider<Any> = Provider {
    // One Reporting feeds both reporters.
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    // oktaLoginUseCase() is called on each build, not cached here.
    LoginWallViewModel(
      LoginWallReporter(reporting),
      FirebaseScreenViewReporter(reporting),
      applicationComponentImpl.oktaLoginUseCase(),
      applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository,
      applicationComponentImpl.provideProfileRepositoryProvider.get() as ProfileRepositoryImpl,
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }

  /**
   * A non-LoginWallFragment input fails the cast with ClassCastException before anything is set.
   */
  override fun inject(`input`: Any) {
    val fragment = input as LoginWallFragment
    // LoginWallFragment must be a DaggerAppCompatDialogFragment, since that is the type this
    // injector method takes.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get())
    // userDataRepositoryProvider is read here and again inside each view model build; whether both
    // see the same object depends on that provider.
    fragment.userDataRepository = applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository
    fragment.trackingPreference =
      applicationComponentImpl.userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference
    fragment.jsBridgeManager = applicationComponentImpl.javascriptBridgesManagerProvider.get() as JavascriptBridgesManager
    fragment.deeplinkHandler = applicationComponentImpl.deepLinkHandlerProvider.get() as NavControllerDeeplinkHandler
    // Every as cast throws ClassCastException if a provider returns a different type.
    fragment.authenticationClient =
      applicationComponentImpl.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
    // Each inject makes a new factory, but all of them share loginWallViewModelProvider.
    fragment.factory = ViewModelFactory(loginWallViewModelProvider)
  }
}
