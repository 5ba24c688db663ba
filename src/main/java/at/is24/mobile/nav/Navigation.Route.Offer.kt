package at.is24.mobile.nav

import android.os.Bundle

import at.is24.android.R

/**
 * The {startPage} placeholder in path matches the "startPage" key that startPageIndex reads.
 */
public data object Offer : Navigation.Route(
    path = "offer?startPage={startPage}",
    titleResId = R.string.navigation_offer,
    iconResId = R.drawable.brand_ic_nav_offer,
    deeplinkPaths = listOf("offer_expert", "myprofile/drafts"),
    originName = "offer"
) {
    // Index of the tab to open first; falls back to the private listings tab
    public var Bundle.startPageIndex: Int by bundleExtraOrDefault("startPage", OfferPage.PRIVATE.ordinal)
}
