package at.is24.mobile.start

import android.app.Activity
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

/** The saved tab's jobs from the launcher: saved searches, and the saved tab that a push opens. */
@RunWith(AndroidJUnit4::class)
class SavedJobTest {

  @Test
  fun searchSavedFromResultListIsListedAndDeleted() {
    val activity = StartApp.launch(null)!!
    selectTab(activity, "Search")
    assertTrue(StartApp.tap(activity.window.decorView, "Save search"))
    StartApp.settle()
    selectTab(activity, "Saved")
    assertTrue(shows(activity.window.decorView, "All living"))
    assertTrue(StartApp.tap(activity.window.decorView, "Delete"))
    repeat(2) { StartApp.settle() }
    assertTrue(shows(activity.window.decorView, "No saved searches yet"))
  }

  @Test
  fun pushOpensSavedTabs() {
    val activity = StartApp.launch(null, "savedtabs")!!
    assertTrue(shows(activity.window.decorView, "Favorites"))
    assertTrue(shows(activity.window.decorView, "No saved searches yet"))
  }

  /** The bottom bar labels only the selected tab, so a tab is selected by its title. */
  private fun selectTab(activity: Activity, title: String) {
    val navView = navBar(activity.window.decorView)!!
    navView.selectedItemId = navView.menu.children.first { it.title == title }.itemId
    StartApp.settle()
  }

  private fun navBar(view: View): BottomNavigationView? = view as? BottomNavigationView
    ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { navBar(it) }

  private fun shows(view: View, text: String): Boolean = view.isShown &&
    ((view as? TextView)?.text?.toString() == text ||
      view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
