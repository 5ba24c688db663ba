/*
 * Routes navigation requests from the offer screens. The expose route and the expert web-view
 * route go through the nav-controller navigator, while support mail goes through the legacy
 * navigator and support calls through the intent helper. Support contacts and the expert path are
 * read from chameleon on every call rather than stored. Login navigation is delegated to a
 * SimpleLoginNavigator built from the legacy navigator and the login use case.
 */
package at.is24.mobile.offer

import android.content.Context
import at.is24.android.R
import at.is24.mobile.android.data.api.BaseEndpointModule_ProvideBaseWebEndpointFactory
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.auth.okta.OktaLoginUseCase
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.offer.mylistings.MyListingConfig
import at.is24.mobile.util.IntentHelper
import com.valmelix.chameleon.Chameleon

class OfferCoordinator(
    val navigator: NavigatorImpl,
    val legacyNavigator: NoNavControllerNavigator,
    val chameleon: Chameleon,
    val intentHelper: IntentHelper,
    oluc: OktaLoginUseCase,
) : LoginNavigator by SimpleLoginNavigator(legacyNavigator, oluc), OfferNavigator {

    override fun navigateToExpose(exposeId: ExposeId) {
        // The referrer marks the expose as opened from the user's own listings.
        navigator.navigate(Navigation.Route.Expose.createRoute(exposeId, ExposeReferrer.MyListing.INSTANCE))
    }

    /**
     * Requires the legacy navigator to be a NavigatingActivity; otherwise the cast throws.
     */
    override fun navigateToSupportEmail(subject: String, body: String) {
        (legacyNavigator as NavigatingActivity).sendMail(chameleon[ScoutStringConfig.SUPPORT_MAIL_ADDRESS], subject, body)
    }

    override fun navigateToSupportPhoneNumber() {
        intentHelper.startCalling(chameleon[ScoutStringConfig.SUPPORT_PHONE_NUMBER])
    }

    override fun navigateToSellWithExpertWebview() {
        navigateToCentralRegistrationUrl(legacyNavigator as NavigatingActivity)
    }

    // The sell-with-an-expert page: the base web URL plus the configured path, in the app's web view.
    fun navigateToCentralRegistrationUrl(context: Context) {
        // The URL is built by plain string concatenation, so the configured path must supply any
        // separator after the base URL.
        val url = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE.get() as String +
            chameleon.get(MyListingConfig.MYLISTING_URL_SELL_WITH_EXPERT)
        navigator.navigate(Navigation.Route.WebView.createRoute(url, R.string.offer_tab_expert, false))
    }
}
