/*
 * Injects a SimpleWebViewActivity in two layers. The members every web view activity shares are
 * set first, then the when-block adds the members of two subclasses. Any other subclass gets only
 * the shared members, since the when has no else branch. Everything comes from application
 * bindings except the base URL, which is read from the endpoint module's holder.
 */
package at.is24.mobile.inject

import at.is24.mobile.android.data.api.BaseEndpointModule_ProvideBaseWebEndpointFactory
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.auth.okta.OktaLogoutUseCase
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.webview.JavascriptBridgesManager
import at.is24.mobile.webview.SimpleWebViewActivity

import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector

/**
 * Injects a SimpleWebViewActivity, and the members of its subclasses DeleteAccountWebViewActivity
 * and MyListingWebViewActivity on top, from the application component's bindings.
 */
class SimpleWebViewActivitySubcomponentImpl(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    // Any argument that is not a SimpleWebViewActivity throws ClassCastException here.
    val activity = input as SimpleWebViewActivity
    injectSimpleWebViewActivity(activity)
    // Smart casts let each branch set that subclass's own fields after the shared ones are in
    // place.
    when (activity) {
      is DeleteAccountWebViewActivity -> {
        activity.logoutUseCase = applicationComponentImpl.oktaLogoutUseCaseProvider.get() as OktaLogoutUseCase
        activity.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
      }
      is MyListingWebViewActivity -> {
        // The base web URL comes from the module factory's shared holder instance rather than from
        // the application component, and is cast to String.
        activity.baseUrl = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE.get() as String
        activity.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
      }
    }
  }

  private fun injectSimpleWebViewActivity(instance: SimpleWebViewActivity) {
    // The application-level injector, with no activity-specific entries.
    instance.androidInjector = applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    instance.authenticationClient =
      applicationComponentImpl.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
    instance.deeplinkHandler = applicationComponentImpl.deepLinkHandlerProvider.get() as NavControllerDeeplinkHandler
    instance.javascriptBridgesManager =
      applicationComponentImpl.javascriptBridgesManagerProvider.get() as JavascriptBridgesManager
    // The login navigator drives this activity itself, with a new login use case each injection.
    instance.loginNavigator = SimpleLoginNavigator(instance, applicationComponentImpl.oktaLoginUseCase())
    instance.trackingPreference =
      applicationComponentImpl.userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference
    // The repository provider is read once per injection and cast to the concrete
    // UserDataRepository type.
    instance.userDataRepository = applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository
  }
}
