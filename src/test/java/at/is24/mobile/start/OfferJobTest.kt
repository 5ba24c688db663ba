package at.is24.mobile.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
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
    // The bottom bar labels only the selected tab, so the Offer item is selected by its title.
    val navView = navBar(activity.window.decorView)!!
    navView.selectedItemId = navView.menu.children.first { it.title == "Offer" }.itemId
    StartApp.settle()
    assertTrue(shows(activity.window.decorView, "Log in to list your property for free and manage your listings."))
    assertTrue(shows(activity.window.decorView, "Publish your listing"))
  }

  private fun navBar(view: View): BottomNavigationView? = view as? BottomNavigationView
    ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { navBar(it) }

  private fun shows(view: View, text: String): Boolean = view.isShown &&
    ((view as? TextView)?.text?.toString() == text ||
      view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
