package at.is24.mobile.nav

/**
 * Path-only route, separate from Offer despite the shared name prefix.
 */
public data object OfferWebView : Navigation.Route("offerWebView")
