package at.is24.mobile.offer.mylistings.signedout

import at.is24.mobile.offer.OfferNavigator
import at.is24.mobile.offer.reporting.OfferReporter

/**
 * The reporter is nullable, so reporting can be absent for this presenter.
 */
class OfferMyListingsSignedOutPresenter(val offerNavigation: OfferNavigator, val reporter: OfferReporter?)
