package at.is24.mobile.start

import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.ListingServer

/**
 * The manifest's launcher intent starts the main activity, which shows the home screen with the
 * stand-in's featured listings under "Top properties"; each bottom tab shows its screen.
 */
@RunWith(AndroidJUnit4::class)
class LauncherTest {

  @Test
  fun launcherShowsHomeWithTopPropertiesAndEachTab() {
    val activity = StartApp.launch(null)
    assertTrue("launcher activity: $activity", activity is MainActivityImpl)
    val navHost = (activity as MainActivityImpl).supportFragmentManager
      .findFragmentById(R.id.nav_controller_fragment_id) as NavHostFragment
    val shown = navHost.childFragmentManager.primaryNavigationFragment
    assertTrue("shown: $shown", shown is HomeFragment)
    val root = activity.window.decorView
    assertTrue(StartApp.shows(root, "Top properties"))
    val featured = ListingServer.load().filter { "FEATURED_ON_APPS" in it.features }
    // A card names the street where the listing gives one.
    val street = { l: stubserver.Listing -> l.details["street"]?.takeIf(String::isNotEmpty)?.let { "$it ${l.details["houseNumber"]}" } }
    assertTrue("a featured listing", featured.any { StartApp.shows(root, "${street(it) ?: "Address on request"}, ${it.zip} ${it.city}") })

    for (tab in listOf("Search", "Saved", "Offer", "More", "Home")) {
      StartApp.selectTab(activity, tab)
      assertEquals(tab, navHost.navController.currentDestination?.label)
    }
  }

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
