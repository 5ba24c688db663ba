/*
 * Holds one shortlist row: its key, listing, expose state, contact allowance, and a nullable flag
 * for similar properties.
 */
package at.is24.mobile.shortlist

import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

data class ShortlistListingItem(
    val key: String,
    val listing: Listing,
    val state: ExposeState,
    val contactFeatureAllowance: ContactFeatureAllowance,
    val hasSimilarProperties: Boolean?,
)
