/*
 * Holds one similar-property row: a key, an optional listing and expose state, and the contact
 * allowance.
 */
package at.is24.mobile.similar.ui

import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

data class SimilarPropertiesItem(
    val key: String,
    val listing: Listing?,
    val state: ExposeState?,
    val contactFeatureAllowance: ContactFeatureAllowance,
)
