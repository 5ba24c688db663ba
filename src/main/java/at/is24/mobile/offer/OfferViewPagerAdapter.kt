package at.is24.mobile.offer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import at.is24.mobile.nav.Navigation.Route.Offer.OfferPage
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.user.UserDataRepository
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OfferViewPagerAdapter(
    val offerFragment: OfferFragment,
    val userDataRepository: UserDataRepository,
) : FragmentStateAdapter(offerFragment) {

    /**
     * One page per OfferPage entry; a page's position is its ordinal.
     */
    override fun getItemCount() = OfferPage.entries.size

    override fun createFragment(position: Int): Fragment =
        if (position == OfferPage.PRIVATE.ordinal) {
            if (userDataRepository.isUserLoggedIn()) {
                OfferMyListingsFragment()
            } else {
                OfferMyListingsSignedOutFragment()
            }
        } else {
            OfferExpertFragment()
        }

    // The private page gets a different id per login state, so its fragment is replaced on login changes
    override fun getItemId(position: Int): Long {
        return if (position == OfferPage.PRIVATE.ordinal) {
            // Ids: 0 is the signed-in private page, 1 the signed-out private page, 2 the expert
            // page.
            if (userDataRepository.isUserLoggedIn()) 0L else 1L
        } else {
            2L
        }
    }

    /**
     * Mirrors getItemId: id 0 is valid only while logged in, id 1 only while logged out; other ids
     * always are.
     */
    override fun containsItem(itemId: Long): Boolean {
        return if (itemId == 0L) {
            userDataRepository.isUserLoggedIn()
        } else {
            itemId != 1L || !userDataRepository.isUserLoggedIn()
        }
    }

    /**
     * The value is ignored; a full refresh makes the adapter re-read ids and recreate the private
     * page.
     */
    private fun observeUserLoggedInState(isLoggedIn: Boolean) {
        notifyDataSetChanged()
    }

    init {
        // Refreshes the pages whenever the login state changes while the fragment is resumed
        offerFragment.lifecycleScope.launch {
            offerFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The value a StateFlow emits on each new collection refreshes the pages too, so a
                // login change made while paused is picked up on resume.
                userDataRepository.userLoginState.asStateFlow().let { stateFlow ->
                    stateFlow.collectLatest(::observeUserLoggedInState)
                }
            }
        }
    }
}
