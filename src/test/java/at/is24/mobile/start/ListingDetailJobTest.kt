package at.is24.mobile.start

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.expose.activity.ExposeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A listing's deep link opens its detail from the stand-in's data; from there its contact form and sharing. */
@RunWith(AndroidJUnit4::class)
class ListingDetailJobTest {

  @Test
  fun deepLinkShowsListingContactFormAndShare() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    assertTrue(listing is ExposeActivity)
    assertTrue(StartApp.shows(listing.window.decorView, "Bright 2-room flat near the Naschmarkt"))
    assertTrue(StartApp.shows(listing.window.decorView, "1,150 €"))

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

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
