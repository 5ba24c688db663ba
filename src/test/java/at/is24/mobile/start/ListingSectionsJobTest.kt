/*
 * Opens listing and project deep links through StartApp against the listing server, then follows
 * the activity each tap starts and checks the texts it shows. Every test opens its screen afresh
 * from a link, and follow picks up the activity the previous one started, so a tap must precede
 * each follow. Lower sections are reached either directly, thanks to the tall screen, or through
 * scrollToShow.
 */
package at.is24.mobile.start

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A listing's detail shows the stand-in's listings like it (same type, same transfer), and a
 * project's unit lists the project's other units; each opens its own detail. A tall screen lets the
 * sections list compose its lower sections.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h3000dp")
class ListingSectionsJobTest {

  @Test
  fun similarListingsAndProjectUnitsOpenTheirListings() {
    // Launching the link gives the main activity; follow returns the listing screen it starts.
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    // Flats to rent like 1001: 1004 in Graz and 1013 in Linz. One opened from here lists no similar listings itself.
    assertTrue(StartApp.shows(listing.window.decorView, "Similar listings"))
    // A card is found by its address text, which reads "Address on request" when the listing has
    // no street.
    assertTrue(StartApp.tap(listing.window.decorView, "Address on request, 4020 Linz"))
    val similar = StartApp.follow(listing)!!
    assertTrue(StartApp.shows(similar.window.decorView, "Balcony flat by the Danube"))
    // Checked on the opened listing to show that similar listings are not offered again from it.
    assertFalse(StartApp.shows(similar.window.decorView, "Similar listings"))

    // Listing 1015 belongs to a project, so its detail has a units section.
    val unit = StartApp.follow(StartApp.launch("is24at://expose/1015")!!)!!
    assertTrue(StartApp.shows(unit.window.decorView, "Units for sale"))
    // Its sibling 1018's row: the stand-in gives no floor.
    assertTrue(StartApp.tap(unit.window.decorView, "Floor unknown"))
    StartApp.settle()
    val sibling = StartApp.follow(unit)!!
    // The identity check ensures that follow returned a new listing screen, not the unit's own.
    assertTrue(sibling is ExposeActivity && sibling !== unit)
    assertTrue(StartApp.shows(sibling.window.decorView, "Garden flat in the new-build project"))
  }

  @Test
  fun listingShowsFeaturesCostsFinancingNotesAndProvider() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1002")!!)!!
    // Each text is scrolled into view, and a failure names the text that was missing.
    listOf("Storeroom", "Purchase price", "Quiet side street, five minutes to the underground.", "Monthly rate: 3,463 €",
      "Available from March, viewings on weekdays.", "Anna Berger", "Report this listing").forEach {
      assertTrue(it, StartApp.scrollToShow(listing, it))
    }
    // Its partner links stand under the costs; one opens its page in the device's browser.
    val page = "https://partners.property-portal.example/financing?listing=1002"
    // Registers a browser activity for the exact page URL, so the view intent for it resolves to
    // an activity.
    shadowOf(listing.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)),
      ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "device.browser"; name = "device.browser.Main" } })
    // The scroll brings the partner links into view; a null next started activity makes the check
    // false.
    assertTrue(StartApp.scrollToShow(listing, "Get a moving quote") && StartApp.tap(listing, "Compare mortgage offers") &&
      shadowOf(listing).nextStartedActivity?.dataString == page)
  }

  @Test
  fun financingButtonOpensTheCalculatorAtTheListingsPropertyStep() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1002")!!)!!
    // Scrolling to the report entry brings the financing button into view along with it.
    assertTrue(StartApp.scrollToShow(listing, "Report this listing") && StartApp.tap(listing, "Calculate financing"))
    assertTrue(StartApp.shows(StartApp.follow(listing)!!, "Property found"))
  }

  @Test
  fun editorialListingsSendMessageOpensItsPage() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1016")!!)!!
    // For this listing, Send message opens a web view with the listing's page in place of the
    // contact form; the URL must match exactly.
    assertTrue(StartApp.tap(listing, "Send message") &&
      StartApp.follow(listing)!!.findViewById<WebView>(R.id.webView).url == "https://housing-cooperative.example/homes/1016")
  }

  @Test
  fun projectLinkShowsItsUnits() {
    val project = StartApp.follow(StartApp.launch("is24at://expose_inapp/children/1017")!!)!!
    assertTrue(project is ExposeChildrenActivity)
    // The price shown comes from one of the project's units.
    assertTrue(StartApp.shows(project, "452,000 €"))
  }

  @Test
  fun projectLinkToAnUnknownProjectEndsItsSpinner() {
    // The cast throws if the unknown id starts any other activity.
    val project = StartApp.follow(StartApp.launch("is24at://expose_inapp/children/9999")!!)!! as ExposeChildrenActivity
    // Once the load fails, the loading view is hidden and no spinner remains on screen.
    assertFalse(project.binding.childrenLoading.isVisible)
  }

  /**
   * The server runs for the whole class and is stopped after the last test.
   */
  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
