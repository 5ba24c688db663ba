/*
 * Drives the mortgage calculator and the offer screens from the launcher, from deep links and from
 * push screen names. Each test launches the main activity through StartApp and then checks texts
 * on the activity itself or on the one that follow returns. The started helper also asserts the
 * exact class of that activity. The system property that cancels sign-in is set and cleared within
 * a single test.
 */
package at.is24.mobile.start

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.webview.SimpleWebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Offer and finance jobs from the launcher, a deep link and a push's screen. */
@RunWith(AndroidJUnit4::class)
class FinanceOfferJobTest {

  /**
   * The calculator is reached by two taps from the launcher, not by a link.
   */
  @Test
  fun moreTabOpensMortgageCalculatorThatComputesFromInput() {
    val main = StartApp.launch(null)!!
    assertTrue(tap(main, "More"))
    assertTrue(tap(main, "Mortgage calculator"))
    val calculator = started(main, MortgageCalculatorComposeActivity::class.java)
    // Step 1 shows the default price and its additional costs (11.4 %).
    assertTrue(shows(calculator, "250,000"))
    // 250,000 × 11.4 % = 28,500.
    assertTrue(shows(calculator, "28,500"))
    // Price 300,000 (costs 34,200) less equity 100,000: a loan of 234,200, over 20 years at the partners' 3.23 %.
    assertTrue(StartApp.type(calculator, "250,000", "300000"))
    // The equity field is found by the value it shows at this point, so a different figure there
    // makes type return false.
    assertTrue(StartApp.type(calculator, "94,200", "100000"))
    assertTrue(tap(calculator, "20 years"))
    // 300,000 + 34,200 = 334,200, less 100,000 of equity, gives 234,200.
    assertTrue(shows(calculator, "234,200"))
    assertTrue(shows(calculator, "1,326.39"))
  }

  @Test
  fun mortgageCalculatorLinkOpensCalculatorWhoseCostsSheetSetsTheCosts() {
    val main = StartApp.launch("is24at://screen/mortgagecalc")!!
    val calculator = started(main, MortgageCalculatorComposeActivity::class.java)
    // Tapping the costs amount opens the costs sheet.
    assertTrue(tap(calculator, "28,500"))
    assertTrue(StartApp.type(calculator, "Land transfer tax", "4.5"))
    assertTrue(shows(calculator, "Additional costs (12.40 %)"))
    assertTrue(tap(calculator, "Apply additional costs"))
    // The price is still the default: 250,000 × 12.40 % = 31,000.
    assertTrue(shows(calculator, "31,000"))
  }

  @Test
  fun listingCalculatesFinancingFromItsPrice() {
    // The link opens the main activity, and follow returns the listing it starts.
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1002")!!)!!
    assertTrue(tap(listing, "Calculate financing"))
    // The calculator takes listing 1002's price of 890,000 instead of its default.
    assertTrue(shows(started(listing, MortgageCalculatorComposeActivity::class.java), "890,000"))
  }

  @Test
  fun offerExpertLinkOpensExpertPage() {
    val main = StartApp.launch("is24at://screen/offer_expert")!!
    // This link's page shows in the main activity itself, so nothing is followed.
    assertTrue(shows(main, "Sell your property with an expert: register and an agent will contact you."))
  }

  @Test
  fun pushScreenOpensOfferExpertPageWhoseRegistrationOpensInTheWebView() {
    // The second argument names a push screen; the settle lets the main activity navigate to it.
    val main = StartApp.launch(null, "offer_expert")!!
    StartApp.settle()
    assertTrue(shows(main, "Sell your property with an expert: register and an agent will contact you."))
    assertTrue(tap(main, "Register now"))
    // The returned activity is not used; only its class is checked.
    started(main, SimpleWebViewActivity::class.java)
  }

  @Test
  fun pushScreenOpensMortgageCalculator() {
    val main = StartApp.launch(null, "mortgagecalc")!!
    StartApp.settle()
    started(main, MortgageCalculatorComposeActivity::class.java)
  }

  @Test
  fun placingListingAsksSignInAndClosesWhenCanceled() {
    // The sign-in stand-in's setting that cancels every sign-in: the listing page closes.
    System.setProperty("signin.cancel", "true")
    // System properties hold for the whole JVM, so finally clears this one even when an assertion
    // fails.
    try {
      val main = StartApp.launch(null)!!
      assertTrue(tap(main, "Place a listing"))
      assertTrue(started(main, MyListingWebViewActivity::class.java).isFinishing)
    } finally {
      System.clearProperty("signin.cancel")
    }
  }

  /**
   * Returns the Boolean unasserted, so each call is wrapped in assertTrue.
   */
  private fun tap(activity: Activity, text: String) = StartApp.tap(activity, text)

  /**
   * Compares classes exactly, so a subclass of the expected activity fails.
   */
  private fun started(activity: Activity, type: Class<out Activity>): Activity =
    StartApp.follow(activity)!!.also { assertEquals(type, it.javaClass) }

  private fun shows(activity: Activity, text: String) = StartApp.shows(activity, text)

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
