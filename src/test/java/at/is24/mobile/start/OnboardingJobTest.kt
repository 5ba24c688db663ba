/*
 * Checks the first start: the launcher's main activity starts the introduction, which is built
 * from that very intent, shows its first question and finishes after two taps on Skip with settle
 * after each.
 */
package at.is24.mobile.start

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** On the first start the launcher opens the introduction; skipping twice ends it. */
@RunWith(AndroidJUnit4::class)
class OnboardingJobTest {

  @Test
  fun firstStartShowsIntroductionAndSkipEndsIt() {
    val main = StartApp.launch(null)!!
    // Robolectric only records the start, so the intent is taken here and the activity is built
    // from it below.
    val next = shadowOf(main).nextStartedActivity
    assertEquals(IntroductionActivity::class.java.name, next.component?.className)
    val intro = Robolectric.buildActivity(IntroductionActivity::class.java, next).setup().get()
    StartApp.settle()
    assertTrue(StartApp.shows(intro.window.decorView, "What are you looking for?"))
    assertTrue(StartApp.tap(intro.window.decorView, "Skip"))
    StartApp.settle()
    // The first Skip only moves on; the second ends the introduction.
    assertTrue(StartApp.tap(intro.window.decorView, "Skip"))
    StartApp.settle()
    assertTrue("introduction ends", intro.isFinishing)
  }

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
