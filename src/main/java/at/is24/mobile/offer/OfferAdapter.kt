package at.is24.mobile.offer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.user.UserDataRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class OfferAdapter(
    private val activity: OfferActivity,
    private val userDataRepository: UserDataRepository
) : FragmentStateAdapter(activity) {

    init {
        activity.lifecycleScope.launch {
            // Collects only while resumed; drop(1) is re-applied on each restart, so the first
            // emission after every resume is ignored.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Skip the current state, only react to later login changes
                userDataRepository.userLoginStateChanges()
                    .drop(1)
                    .collectLatest(::observeUserLoggedInState)
            }
        }
    }

    /**
     * The flag goes unused because the pager re-reads the login state through getItemId and
     * createFragment.
     */
    private fun observeUserLoggedInState(@Suppress("UNUSED_PARAMETER") loggedIn: Boolean) {
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment =
        when (position) {
            OfferPage.PRIVATE.ordinal ->
                if (userDataRepository.isUserLoggedIn())
                    OfferMyListingsFragment()
                else
                    OfferMyListingsSignedOutFragment()

            else -> OfferExpertFragment()
        }

    override fun getItemCount() = OfferPage.values().size

    override fun getItemId(position: Int) =
        when (position) {
            OfferPage.PRIVATE.ordinal ->
                if (userDataRepository.isUserLoggedIn())
                    // Ids differ by login state, so after notifyDataSetChanged the private page
                    // counts as a new item and is rebuilt with the matching fragment.
                    0L
                else
                    1L

            else -> 2L
        }
}
