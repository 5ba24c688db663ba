/*
 * Opens a listing through StartApp against the listing server, which the companion hooks start
 * once for the class and stop afterwards. The test shows the finance promo sheet over that listing
 * for a 300,000 house and checks the rate text. It then checks that tapping "Don't show again"
 * dismisses the sheet and writes a timestamp to the default shared preferences.
 */
package at.is24.mobile.finance.promo

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.start.StartApp
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The finance promo sheet over a listing: the forecast's monthly rate, and "don't show again". */
@RunWith(AndroidJUnit4::class)
class FinancePromoFragmentTest {

  @Test
  fun sheetShowsMonthlyRateAndRemembersDontShowAgain() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!! as FragmentActivity
    val sheet = FinancePromoFragment()
    // The listing travels in the ARG_EXPOSE argument and is set before showNow, so it is in place
    // when the sheet is created.
    sheet.arguments = Bundle().apply { putParcelable("ARG_EXPOSE", Expose(RealEstateType.HOUSE).apply { price = 300_000.0 }) }
    sheet.showNow(listing.supportFragmentManager, "promo")
    StartApp.settle()
    val rate = sheet.requireDialog().findViewById<TextView>(R.id.contacted_entry_monthly_rate_format).text.toString()
    assertTrue(rate, rate.startsWith("Financing from "))
    assertTrue(StartApp.tap(listing, "Don't show again"))
    // Once the tap is handled, the sheet is no longer added to the fragment manager.
    assertFalse(sheet.isAdded)
    val prefs = listing.getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE)
    // The default of 0 means a positive value can only come from the tap having stored the
    // timestamp.
    assertTrue(prefs.getLong("finance_promo_not_now_clicked_timestamp", 0) > 0)
  }

  /**
   * JUnit runs these class-level hooks once, before the first test and after the last.
   */
  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
