/*
 * Declares the callbacks a listing item fires on user actions, each receiving the listing
 * concerned. Gallery scrolls and listing clicks also carry the item's position in the list, and
 * the favourite toggle carries the new checked state. The companion offers a ready instance for
 * places that need no reactions.
 */
package at.is24.mobile.expose.composables

import at.is24.mobile.expose.Listing

interface ListingItemInteractions {

    fun onAskLocationClicked(listing: Listing)

    fun onContactClicked(listing: Listing)

    fun onDeleteClicked(listing: Listing)

    fun onExposeGalleryScroll(listing: Listing, positionInList: Int)

    fun onListingClicked(listing: Listing, positionInList: Int)

    fun onMarkFavoriteClicked(listing: Listing, isChecked: Boolean)

    fun onOneClickContactRequest(listing: Listing)

    companion object {

        /** No-op implementation. */
        val EMPTY = object : ListingItemInteractions {

            override fun onAskLocationClicked(listing: Listing) {
            }

            override fun onContactClicked(listing: Listing) {
            }

            override fun onDeleteClicked(listing: Listing) {
            }

            override fun onExposeGalleryScroll(listing: Listing, positionInList: Int) {
            }

            override fun onListingClicked(listing: Listing, positionInList: Int) {
            }

            override fun onMarkFavoriteClicked(listing: Listing, isChecked: Boolean) {
            }

            override fun onOneClickContactRequest(listing: Listing) {
            }
        }
    }
}
