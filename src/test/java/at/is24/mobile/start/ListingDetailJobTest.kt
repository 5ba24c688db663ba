package at.is24.mobile.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A listing's deep link opens its detail from the stand-in's data; from there its gallery, sharing and contact form. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(AndroidJUnit4::class)
class ListingDetailJobTest {

  @Test
  fun deepLinkShowsListingGalleryShareAndContactForm() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    assertTrue(listing is ExposeActivity)
    assertTrue(StartApp.shows(listing.window.decorView, "Bright 2-room flat near the Naschmarkt"))
    assertTrue(StartApp.shows(listing.window.decorView, "1,150 €"))

    // The gallery's pictures carry no text: the first clickable item of the horizontal gallery opens the overview.
    assertTrue(tapGallery(listing.window.decorView))
    StartApp.settle()
    val gallery = StartApp.follow(listing)
    assertTrue(gallery is OverviewGalleryActivity)
    // Opening the gallery changes no shortlist state, so it tells of none.
    assertFalse(StartApp.shows(gallery!!, "Removed from your shortlist"))

    assertTrue(StartApp.tap(listing.window.decorView, "Share listing"))
    val chooser = shadowOf(listing).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

    assertTrue(StartApp.tap(listing.window.decorView, "Send message"))
    StartApp.settle()
    val contact = StartApp.follow(listing)!!
    assertTrue(contact is ContactActivity)
    assertTrue(StartApp.shows(contact.window.decorView, "Send request"))
  }

  @Test
  fun similarListingOpensItsListing() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    // The similar listings stand below the sections: the list is scrolled item by item until they show.
    assertTrue((0..12).any { index ->
      StartApp.shows(listing.window.decorView, "Similar listings") || run { scrollTo(listing.window.decorView, index); StartApp.settle(); false }
    })
    // The stand-in's other rented flats are similar: the one in Graz opens in a listing screen of its own.
    assertTrue(StartApp.tap(listing.window.decorView, "Address on request, 8010 Graz"))
    val similar = shadowOf(listing).nextStartedActivity
    assertEquals(ExposeActivity::class.java.name, similar.component?.className)
    assertEquals("1004", similar.getStringExtra("exposeId"))
  }

  @Test
  fun listingJobsReachTheirScreensAndTheStandIn() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1002")!!)!!
    // The provider's number calls through the dialer (without sending the user's address first).
    assertTrue(StartApp.scrollToShow(listing, "01 5233344") && StartApp.tap(listing, "01 5233344"))
    assertTrue(StartApp.tap(listing, "Send my email address to the provider first") && StartApp.tap(listing, "Call"))
    assertFalse(StartApp.shows(listing, "Call Anna Berger"))
    assertEquals(Intent.ACTION_DIAL, shadowOf(listing).nextStartedActivity.action)
    // The report entry's dialog sends its reason to the stand-in.
    assertTrue(StartApp.scrollToShow(listing, "Report this listing") && StartApp.tap(listing, "Report this listing"))
    assertTrue(StartApp.tap(listing, "The listing is a scam") && StartApp.tap(listing, "Send"))
    assertEquals("1002", (1..40).firstNotNullOfOrNull { StartApp.server!!.fraudReports.reports.firstOrNull() ?: StartApp.settle().let { null } }?.get("exposeId"))
    // The street's listing opens the map, its video tour the tour viewer.
    assertTrue(StartApp.scrollToShow(listing, "Show on map") && StartApp.tap(listing, "Show on map"))
    assertTrue(StartApp.follow(listing) is ExposeMapActivity)
    assertTrue(StartApp.scrollToShow(listing, "Video tour") && StartApp.tap(listing, "Video tour"))
    assertTrue(StartApp.follow(listing) is TourViewerActivity)
  }

  @Test
  fun notesOnASavedListingShowWhenItOpensAgain() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1003")!!)!!
    assertTrue(StartApp.tap(listing, "Add to shortlist"))
    assertTrue(StartApp.scrollToShow(listing, "Notes on this listing"))
    assertTrue(StartApp.type(listing, "Notes on this listing", "Ask about the garage"))
    assertTrue(StartApp.tap(listing, "Save notes"))
    val again = StartApp.follow(StartApp.launch("is24at://expose/1003")!!)!!
    assertTrue(StartApp.scrollToShow(again, "Ask about the garage"))
  }

  private fun scrollTo(view: View, index: Int): Boolean =
    (view is ViewRootForTest && scrollTo(view.semanticsOwner.unmergedRootSemanticsNode, index)) ||
      view is ViewGroup && (0 until view.childCount).any { scrollTo(view.getChildAt(it), index) }

  /** The list's item count is unknown to its semantics: an index past its end is refused. */
  private fun scrollTo(node: SemanticsNode, index: Int): Boolean {
    if (node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) {
      node.config.getOrNull(SemanticsActions.ScrollToIndex)?.action?.let { return runCatching { it(index) }.getOrDefault(false) }
    }
    return node.children.any { scrollTo(it, index) }
  }

  private fun tapGallery(view: View): Boolean =
    (view is ViewRootForTest && tapGallery(view.semanticsOwner.unmergedRootSemanticsNode, false)) ||
      view is ViewGroup && (0 until view.childCount).any { tapGallery(view.getChildAt(it)) }

  private fun tapGallery(node: SemanticsNode, inGallery: Boolean): Boolean {
    val gallery = inGallery || node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
    if (gallery) node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return it }
    return node.children.any { tapGallery(it, gallery) }
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
