/*
 * Supplies the pages of a two-tab pager and swaps the private tab between signed-in and signed-out
 * listings fragments by login state. A coroutine on the activity collects login changes while
 * resumed and makes the adapter rebind, and the item ids then let the pager replace the outdated
 * private fragment.
 */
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
            // Collects only while resumed; the first emission after every resume carries the
            // current state, so changes made while paused are applied.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // React to the current state and to later login changes
                userDataRepository.userLoginStateChanges()
                    .collectLatest(::observeUserLoggedInState)
            }
        }
    }

    /**
     * The flag is ignored because createFragment and getItemId read the login state from the
     * repository again.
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

    /**
     * The private page's id differs by login state (0 signed in, 1 signed out), so after a rebind
     * the pager sees a new id at position 0 and creates a fresh fragment.
     */
    override fun getItemId(position: Int) =
        when (position) {
            OfferPage.PRIVATE.ordinal ->
                if (userDataRepository.isUserLoggedIn())
                    0L
                else
                    1L

            else -> 2L
        }

    /**
     * Only the private id for the current login state counts as present, so the pager drops the
     * other variant's saved fragment.
     */
    override fun containsItem(itemId: Long) =
        itemId == getItemId(OfferPage.PRIVATE.ordinal) || itemId == 2L
}
