/*
 * Pairs a last-seen key with a nullable listing and expose state and a contact allowance.
 */
package at.is24.mobile.lastseen

import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

data class LastSeenListingItem(
    val key: String,
    val listing: Listing?,
    val state: ExposeState?,
    val contactFeatureAllowance: ContactFeatureAllowance,
)
