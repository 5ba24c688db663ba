package at.is24.mobile.nav

import androidx.annotation.StringRes

import at.is24.android.R

/**
 * Offer's default start page is PRIVATE.ordinal, so reordering entries shifts indices.
 */
public enum class OfferPage(@StringRes public val titleResId: Int) {
    PRIVATE(R.string.offer_tab_mylistings),
    EXPERT(R.string.offer_tab_expert)
}
