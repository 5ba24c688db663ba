/*
 * Tests the developer screens by launching the main activity on its more tab, tapping an entry by
 * its text and following the activity that tap starts. The two positive tests set the debuggable
 * flag through the shadow package manager before launching, while the third launches without it.
 * The listing server is started once for the class and stopped after the last test.
 */
package at.is24.mobile.start

import android.app.Activity
import android.content.pm.ApplicationInfo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.controls.playground.ControlsPlaygroundActivity
import at.is24.mobile.more.ConfigActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** In a debuggable build the more tab opens the developer screens: the config screen and the components viewer. */
@RunWith(AndroidJUnit4::class)
class DevToolsJobTest {

  /**
   * A getter, so each use fetches the application context of the running test.
   */
  private val app get() = ApplicationProvider.getApplicationContext<RequesterApplication>()

  @Test
  fun configScreenListsTheConfigs() {
    val config = open("Config screen", ConfigActivity::class.java)
    assertTrue(StartApp.shows(config.window.decorView, "Minutes between account syncs"))
  }

  @Test
  fun componentsViewerShowsItsControls() {
    val viewer = open("Components viewer", ControlsPlaygroundActivity::class.java)
    assertTrue(StartApp.shows(viewer.window.decorView, "Oldschool"))
  }

  @Test
  fun releaseBuildHidesTheDeveloperScreens() {
    // No debuggable flag is set here, so the more tab lists only the ordinary entries.
    val main = StartApp.launch(null, "more")!!
    assertTrue(StartApp.shows(main.window.decorView, "Used libraries"))
    assertFalse(StartApp.shows(main.window.decorView, "Config screen"))
  }

  /** Marks the app debuggable, launches the more tab, taps the entry and starts the screen it opens. */
  private fun <T : Activity> open(entry: String, type: Class<T>): T {
    // This must happen before launch, since the more tab reads the flag when it builds its
    // entries.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.apply {
      flags = flags or ApplicationInfo.FLAG_DEBUGGABLE
    }
    val main = StartApp.launch(null, "more")!!
    assertTrue(StartApp.tap(main.window.decorView, entry))
    StartApp.settle()
    // Class.cast throws if another activity was started, and a null from follow fails on the
    // non-null assertion.
    return type.cast(StartApp.follow(main))!!
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
