package at.is24.mobile.contacted.ui.compose

import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing

/**
 * One row of the contacted list: a listing together with its expose state.
 */
data class ContactedListingItem(
    // Used as a key for a compose list item.
    val key: String,
    val listing: Listing,
    val state: ExposeState
)
