/*
 * Shows the offer section as swipeable tabbed pages under bottom navigation. newIntent stores a
 * start page in the intent, which onCreate reads to select the pager item after wiring up the
 * adapter and tabs. After that, a callback reports each visit to the expert page.
 */
package at.is24.mobile.offer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import at.is24.mobile.common.extensions.setSupportActionBar
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.offer.databinding.OfferActivityOfferBinding
import at.is24.mobile.offer.reporting.OfferReportingData
import at.is24.mobile.reporting.Reporter
import at.is24.mobile.user.UserDataRepository

import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class OfferActivity : BottomNavigableActivity() {

  /**
   * Unsynchronised lazy; its first access in onCreate inflates the layout.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    OfferActivityOfferBinding.inflate(layoutInflater)
  }

  override val routerSection = RouterSection.OFFER

  @Inject lateinit var reporter: Reporter
  @Inject lateinit var userDataRepository: UserDataRepository

  private lateinit var adapter: OfferAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.rootView)
    setSupportActionBar(binding.toolbar) { finish() }
    bottomNavigation.setupNavigation(this)
    adapter = OfferAdapter(activity = this, userDataRepository)
    binding.viewPager.adapter = adapter
    // Tab position maps to OfferPage by ordinal, so titles match pages only while the adapter
    // follows the enum order.
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
      tab.text = getString(OfferPage.values()[position].titleRes)
    }.attach()
    // This is set before the callback is registered, so opening on the expert page is not reported
    // as a selection.
    binding.viewPager.currentItem = intent.page.ordinal
    binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
  }

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      if (position == OfferPage.EXPERT.ordinal) {
        reporter.track(OfferReportingData.SELL_EXPERT)
      }
    }
  }

  /**
   * Keeps navigation inside the offer section of the bottom navigation.
   */
  override fun navigate(intent: Intent) {
    bottomNavigation.startActivityInSection(this, routerSection, intent)
  }

  companion object {
    /**
     * Reads and writes the start page as an intent extra under this key.
     */
    private var Intent.page: OfferPage by intentExtra("OfferActivity.extra.page")

    fun newIntent(context: Context, startPage: OfferPage): Intent =
        Intent(context, OfferActivity::class.java).apply { page = startPage }
  }
}
