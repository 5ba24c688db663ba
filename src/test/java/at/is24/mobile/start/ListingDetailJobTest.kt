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
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
    assertTrue(StartApp.follow(listing) is OverviewGalleryActivity)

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
