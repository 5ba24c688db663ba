package at.is24.mobile.expose.composables

import at.is24.mobile.expose.Listing

/**
 * Handles click events on a [Listing] item at the given position.
 */
internal class ListingItemClickAction(
    private val interactions: ListingItemInteractions,
    private val listing: Listing
) : (Int) -> Unit {
    /**
     * Forwards the fixed listing together with the position that was clicked.
     */
    override fun invoke(position: Int) = interactions.onListingClicked(listing, position)
}
