package at.is24.mobile.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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
    assertTrue(shows(root, "Top properties"))
    val featured = ListingServer.load().filter { "FEATURED_ON_APPS" in it.features }
    assertTrue("a featured listing", featured.any { shows(root, "Address on request, ${it.zip} ${it.city}") })

    // The bottom bar labels only the selected tab, so each tab is selected by its menu title.
    val navView = navBar(root)!!
    for (tab in listOf("Search", "Saved", "Offer", "More", "Home")) {
      navView.selectedItemId = navView.menu.children.first { it.title == tab }.itemId
      StartApp.settle()
      assertEquals(tab, navHost.navController.currentDestination?.label)
    }
  }

  private fun navBar(view: View): BottomNavigationView? = view as? BottomNavigationView
    ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { navBar(it) }

  /** Whether a shown Compose node of the view tree has the text. */
  private fun shows(view: View, text: String): Boolean = view.isShown &&
    (view is ViewRootForTest && shows(view.semanticsOwner.unmergedRootSemanticsNode, text) ||
      view is ViewGroup && view.children.any { shows(it, text) })

  private fun shows(node: SemanticsNode, text: String): Boolean =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { shows(it, text) }

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
