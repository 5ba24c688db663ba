/*
 * Dispatches a listing to one of two handlers fixed by classId: 0 runs openSimilarListing in a
 * coroutine on the view model's background dispatcher, and any other value calls the receiver's
 * onDeleteClicked.
 */
package at.is24.mobile.shortlist.ui.compose

import androidx.lifecycle.viewModelScope

import at.is24.mobile.expose.Listing
import at.is24.mobile.shortlist.ShortlistComposeFragmentInteractions

import kotlinx.coroutines.launch

/**
 * Listing action on the shortlist content: [classId] 0 opens similar listings, any other value deletes the listing.
 */
class ShortlistContentListingAction(
    private val receiver: ShortlistComposeFragmentInteractions,
    private val classId: Int,
) : (Listing) -> Unit {

    override operator fun invoke(listing: Listing) {
        when (classId) {
            0 -> {
                receiver.fragment.viewModel.run {
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
                        openSimilarListing(listing)
                    }
                }
            }
            else -> receiver.onDeleteClicked(listing)
        }
    }
}
