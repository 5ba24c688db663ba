package at.is24.mobile.start

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the launcher: home's "Start search" opens the form, whose result button shows the stand-in's listings; the
 * result list's pages, price filter, affordability calculator and location search; a regional link; home's last search.
 */
@RunWith(AndroidJUnit4::class)
class SearchJobTest {

  @Test
  fun startSearchShowsTheListings() {
    val activity = resultList()
    assertTrue(shows(activity, "40 listings"))
    assertTrue(shows(activity, "€ 1,150 · 58 m² · 2.0 rooms"))
  }

  /** A ticked property type replaces "All" in the query's types: the form counts and lists the stand-in's 12 houses. */
  @Test
  fun houseTypeCountsTheHouses() {
    val activity = StartApp.launch(null)!!
    tap(activity, "Start search")
    tap(activity, "House")
    tap(activity, "Show 12 results")
    assertTrue(shows(activity, "12 listings"))
    assertTrue(shows(activity, "€ 649,000 · 165 m² · 5.0 rooms"))
  }

  /** The result list's location search: a federal state picked from its list narrows the listings to Vienna's 8. */
  @Test
  fun viennaNarrowsTheListings() {
    val activity = resultList()
    tap(activity, "Add a location")
    tap(activity, "Wien")
    tap(activity, "Apply locations")
    assertTrue(shows(activity, "8 listings"))
  }

  /** Place names typed into the location search list the matching places; two cities picked narrow the listings to theirs. */
  @Test
  fun typedPlacesNarrowTheListings() {
    val activity = resultList()
    tap(activity, "Add a location")
    assertTrue(StartApp.type(activity, "City, district or postcode", "Graz"))
    tap(activity, "Graz (Stadt)")
    assertTrue(StartApp.type(activity, "City, district or postcode", "Linz"))
    tap(activity, "Linz (Stadt)")
    tap(activity, "Apply locations")
    // Graz's 8 and Linz's 5.
    assertTrue(shows(activity, "13 listings"))
  }

  /** The result list pages by 21 listings: scrolled down, it loads the second page, which holds the last listing. */
  @Test
  fun broadSearchListsTheSecondPage() {
    val activity = resultList()
    StartApp.scrollTo(activity, 23)
    assertTrue(StartApp.scrollTo(activity, 46))
    assertTrue(shows(activity, "€ 316,000 · 83 m² · 2.0 rooms"))
  }

  /** The Price chip's dialog: a minimum above the maximum is taken the other way round, and the range narrows the list. */
  @Test
  fun priceNarrowsTheListings() {
    val activity = resultList()
    tap(activity, "Price")
    assertTrue(StartApp.type(activity, "from", "900000"))
    assertTrue(StartApp.type(activity, "to", "400000"))
    tap(activity, "Apply")
    assertTrue(shows(activity, "400,000 to 900,000 €"))
    assertTrue(shows(activity, "11 listings"))
  }

  /** The price dialog's "What can I afford?" opens the affordability calculator; its result from the own funds typed in becomes the highest price. */
  @Test
  fun affordabilityCalculatorSetsTheHighestPrice() {
    val activity = resultList()
    tap(activity, "Price")
    tap(activity, "What can I afford?")
    assertTrue(StartApp.type(activity, "100,000", "200000"))
    assertTrue(shows(activity, "Maximum purchase price 518,715 €*"))
    // An income whose 40 % stays below the monthly rate warns (the highest price doesn't depend on the income).
    assertTrue(StartApp.type(activity, "3,000", "2000") && shows(activity, "The loan is too high for your income."))
    tap(activity, "Check financing")
    tap(activity, "Apply")
    assertTrue(shows(activity, "up to 518,715 €"))
  }

  /** Land and Garage count their listings: the stand-in names their types as the app's API does. */
  @Test
  fun landAndGarageCountTheirListings() {
    val activity = StartApp.launch(null)!!
    tap(activity, "Start search")
    tap(activity, "Land")
    assertTrue(shows(activity, "Show 1 results"))
    tap(activity, "Land")
    tap(activity, "Garage")
    tap(activity, "Show 1 results")
    assertTrue(shows(activity, "€ 95 · 12 m²"))
  }

  /** A regional link (place, type and transfer in its path) opens the result list that the stand-in decodes it to. */
  @Test
  fun regionalLinkOpensItsResultList() {
    val activity = StartApp.launch("https://www.property-portal.example/regional/wien/wohnung-mieten")!!
    assertTrue(shows(activity, "Apartment"))
    assertTrue(shows(activity, "4 listings"))
    // The app link sends its path without "regional", which is its host.
    val app = StartApp.launch("is24at://regional/linz/wohnung-mieten")!!
    assertTrue(shows(app, "Linz (Stadt)"))
    assertTrue(shows(app, "1 listing"))
  }

  /** Home's "Your last search" follows the newest search, also when only its property types changed. */
  @Test
  fun homeLastSearchFollowsTheNewestSearch() {
    val activity = StartApp.launch(null)!!
    tap(activity, "Start search")
    tap(activity, "House")
    tap(activity, "Show 12 results")
    StartApp.back(activity)
    assertTrue(shows(activity, "12 results"))
    // With a last search, "Start search" opens its result list; the type chip adds Land.
    tap(activity, "Start search")
    tap(activity, "House")
    tap(activity, "Land")
    tap(activity, "Apply")
    StartApp.back(activity)
    assertTrue(shows(activity, "13 results"))
  }

  /** Home's "Start search", then the search form's results with no criteria changed. */
  private fun resultList(): Activity = StartApp.launch(null)!!.also { tap(it, "Start search"); tap(it, "Show 40 results") }

  private fun shows(activity: Activity, text: String) = StartApp.shows(activity, text)

  private fun tap(activity: Activity, text: String) = assertTrue(text, StartApp.tap(activity, text))

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
