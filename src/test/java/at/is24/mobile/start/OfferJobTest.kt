package at.is24.mobile.start

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** From the launcher, the offer tab shows a signed-out user the steps to list a property. */
@RunWith(AndroidJUnit4::class)
class OfferJobTest {

  @Test
  fun offerTabShowsSignedOutSteps() {
    val activity = StartApp.launch(null)!!
    StartApp.selectTab(activity, "Offer")
    assertTrue(StartApp.shows(activity.window.decorView, "Log in to list your property for free and manage your listings."))
    assertTrue(StartApp.shows(activity.window.decorView, "Publish your listing"))
  }

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
