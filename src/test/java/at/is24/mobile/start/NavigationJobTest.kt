package at.is24.mobile.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Routes from the start: a push's shortlist and savedsearch screens open their saved pages (an empty shortlist shows its
 * empty view); a login push's next screen is left with Back; a second start shows no introduction.
 */
@RunWith(AndroidJUnit4::class)
class NavigationJobTest {

  @Test
  fun pushScreensOpenTheirSavedPages() {
    val shortlist = StartApp.launch(null, "shortlist")!!
    assertTrue(StartApp.shows(shortlist, "Favorites"))
    assertFalse(StartApp.shows(shortlist, "No saved searches yet"))
    assertTrue(StartApp.shows(shortlist, "No favorites yet"))
    assertTrue(StartApp.shows(StartApp.launch(null, "savedsearch")!!, "No saved searches yet"))
  }

  /** A login push signs in and opens its next screen, Contacted; Back leaves it for the more tab. */
  @Test
  fun loginPushOpensContactedWhichBackLeaves() {
    StartApp.launch(null)
    val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivityImpl::class.java)
      .putExtra("openscreen", "login").putExtra("nextscreen_id", "contacted")
    val activity = Robolectric.buildActivity(MainActivityImpl::class.java, intent).setup().get()
    StartApp.settle()
    StartApp.back(activity)
    assertTrue(StartApp.shows(activity, "My profile"))
  }

  @Test
  fun secondStartShowsNoIntroduction() {
    val first = StartApp.launch(null)!!
    val intro = Robolectric.buildActivity(IntroductionActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
    StartApp.settle()
    repeat(2) { assertTrue(StartApp.tap(intro, "Skip")) }
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(first, MainActivityImpl::class.java)
    val second = Robolectric.buildActivity(MainActivityImpl::class.java, launcher).setup().get()
    StartApp.settle()
    assertNotEquals(IntroductionActivity::class.java.name, shadowOf(second).nextStartedActivity?.component?.className)
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
