/*
 * Shows the offer tabs as a ViewPager2 backed by OfferViewPagerAdapter, with each tab's label
 * taken from the OfferPage entry at its position. In onViewCreated the adapter is built, the tabs
 * are attached, and the start page is set from the deeplink or the arguments. The page-change
 * callback is registered last, so choosing the start page is not tracked. Later page selections
 * send a tracking event for the expert or the private tab.
 */
package at.is24.mobile.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.is24.mobile.common.extensions.viewBinding
import androidx.viewpager2.widget.ViewPager2
import at.is24.android.R
import at.is24.mobile.android.StatusBarColorStatus
import at.is24.mobile.nav.Navigation.Route.Offer
import at.is24.mobile.nav.Navigation.Route.Offer.OfferPage
import at.is24.mobile.offer.databinding.OfferFragmentBinding
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.offer.reporting.OfferReportingData
import at.is24.mobile.user.UserDataRepository
import com.google.android.material.tabs.TabLayoutMediator
import at.is24.mobile.common.extensions.applySafeNavigationBarsPaddingsHorizontal
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import at.is24.mobile.common.extensions.getDeeplinkUri

class OfferFragment : DaggerFragment() {

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var adapter: OfferViewPagerAdapter

    @Inject
    lateinit var reporter: OfferReporter

    @Inject
    lateinit var userDataRepository: UserDataRepository

    val binding by viewBinding(OfferFragmentBinding::bind)
    /**
     * Positions are matched against OfferPage ordinals, so the pager order must follow the enum
     * order; any other position is not tracked.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == OfferPage.EXPERT.ordinal) {
                reporter.track(OfferReportingData.SELL_EXPERT_TAB_CLICKED)
            } else if (position == OfferPage.PRIVATE.ordinal) {
                reporter.track(OfferReportingData.SELL_PRIVATE_TAB_CLICKED)
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) = Unit

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    /**
     * Only inflates the layout; the binding is obtained from the returned view afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.offer_fragment, container, false)

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only on first creation.
        StatusBarColorStatus.setSystemBarState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.offerContainer.applySafeNavigationBarsPaddingsHorizontal()
        // A new adapter is built for each view; its init starts watching the login state on this
        // fragment's lifecycle.
        adapter = OfferViewPagerAdapter(offerFragment = this, userDataRepository)
        with(binding) {
            viewPager.adapter = adapter
            // Each tab shows its page's title; the mediator keeps tabs and pages in step.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(OfferPage.entries[position].titleResId)
            }.attach()
            // An expert deeplink opens the second page, otherwise the page passed in the arguments.
            // Without scrolling: a smooth scroll started before the pager's first layout is dropped.
            viewPager.setCurrentItem(
                if (getDeeplinkUri()?.contains("offer_expert") == true) {
                    1
                } else {
                    // requireArguments throws if the fragment was created without arguments.
                    with(Offer) { requireArguments().startPageIndex }
                }, false)
            viewPager.registerOnPageChangeCallback(pageChangeListener)
        }
    }
}
