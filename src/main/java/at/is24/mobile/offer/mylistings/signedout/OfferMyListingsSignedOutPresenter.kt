package at.is24.mobile.offer.mylistings.signedout

import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.offer.OfferNavigator
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.offer.reporting.OfferReportingData

/**
 * The reporter is nullable, so reporting can be absent for this presenter.
 */
class OfferMyListingsSignedOutPresenter(val offerNavigation: OfferNavigator, val reporter: OfferReporter?) {

    // The login result is not awaited here: the offer pages follow the login state themselves.
    fun onLoginClicked() {
        offerNavigation.navigateToLogin(LoginSource("offer"), LoginButtonClickHandler)
        reporter?.track(OfferReportingData.LOGIN_OR_REGISTER)
    }
}
