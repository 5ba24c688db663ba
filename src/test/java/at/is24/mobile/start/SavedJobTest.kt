package at.is24.mobile.start

import androidx.test.ext.junit.runners.AndroidJUnit4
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
    StartApp.selectTab(activity, "Search")
    assertTrue(StartApp.tap(activity.window.decorView, "Save search"))
    StartApp.settle()
    StartApp.selectTab(activity, "Saved")
    assertTrue(StartApp.shows(activity.window.decorView, "All living"))
    assertTrue(StartApp.tap(activity.window.decorView, "Delete"))
    repeat(2) { StartApp.settle() }
    assertTrue(StartApp.shows(activity.window.decorView, "No saved searches yet"))
  }

  @Test
  fun pushOpensSavedTabs() {
    val activity = StartApp.launch(null, "savedtabs")!!
    assertTrue(StartApp.shows(activity.window.decorView, "Favorites"))
    assertTrue(StartApp.shows(activity.window.decorView, "No saved searches yet"))
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
