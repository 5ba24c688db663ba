package at.is24.mobile.expose.ui

import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

/**
 * Groups a listing with its state, contact allowance and key. hasSimilarProperties may be null
 * when unknown.
 */
data class ListingViewState(
    val key: String,
    val listing: Listing,
    val state: ExposeState,
    val contactFeatureAllowance: ContactFeatureAllowance,
    val hasSimilarProperties: Boolean?
)
