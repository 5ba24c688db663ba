package at.is24.mobile.start

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** From the launcher: home's "Start search" opens the form, whose result button shows the stand-in's listings. */
@RunWith(AndroidJUnit4::class)
class SearchJobTest {

  @Test
  fun startSearchShowsTheListings() {
    val activity = StartApp.launch(null)!!
    tap(activity, "Start search")
    tap(activity, "Show 16 results")
    assertTrue(shows(activity, "16 listings"))
    assertTrue(shows(activity, "€ 1,150 · 58 m² · 2.0 rooms"))
  }

  /** A ticked property type replaces "All" in the query's types: the form counts and lists the stand-in's 4 houses. */
  @Test
  fun houseTypeCountsTheHouses() {
    val activity = StartApp.launch(null)!!
    tap(activity, "Start search")
    tap(activity, "House")
    tap(activity, "Show 4 results")
    assertTrue(shows(activity, "4 listings"))
    assertTrue(shows(activity, "€ 649,000 · 165 m² · 5.0 rooms"))
  }

  /** The result list's location search: a federal state picked from its list narrows the listings to Vienna's 5. */
  @Test
  fun viennaNarrowsTheListings() {
    val activity = StartApp.launch(null)!!
    tap(activity, "Start search")
    tap(activity, "Show 16 results")
    tap(activity, "Add a location")
    tap(activity, "Wien")
    tap(activity, "Apply locations")
    assertTrue(shows(activity, "5 listings"))
  }

  private fun shows(activity: Activity, text: String) = StartApp.shows(activity, text)

  private fun tap(activity: Activity, text: String) = assertTrue(text, StartApp.tap(activity, text))

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
