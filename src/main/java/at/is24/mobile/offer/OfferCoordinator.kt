package at.is24.mobile.offer

import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.auth.okta.OktaLoginUseCase
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.util.IntentHelper
import com.valmelix.chameleon.Chameleon

/**
 * Login navigation is delegated to a SimpleLoginNavigator built from the legacy navigator and the
 * Okta login use case.
 */
class OfferCoordinator(
    val navigator: NavigatorImpl,
    val legacyNavigator: NoNavControllerNavigator,
    val chameleon: Chameleon,
    val intentHelper: IntentHelper,
    oluc: OktaLoginUseCase,
) : LoginNavigator by SimpleLoginNavigator(legacyNavigator, oluc)
