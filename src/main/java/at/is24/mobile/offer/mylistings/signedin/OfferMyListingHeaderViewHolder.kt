/*
 * Holds the list header row, whose button sends NewDraftButtonClick to the dispatcher; the
 * debounced listener is attached once in init because it depends on no bound item.
 */
package at.is24.mobile.offer.mylistings.signedin

import androidx.recyclerview.widget.RecyclerView

import at.is24.mobile.offer.databinding.OfferListingHeaderBinding
import at.is24.mobile.offer.mylistings.MyListingInteraction
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher

import at.is24.mobile.nav.onDebouncedClick

class OfferMyListingHeaderViewHolder(
    val binding: OfferListingHeaderBinding,
    val interactionListener: MyListingInteractionDispatcher
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.button.onDebouncedClick {
            interactionListener(MyListingInteraction.NewDraftButtonClick)
        }
    }
}
