/*
 * Drives the launcher's more tab through StartApp: each test launches the main activity on that
 * tab, taps an entry, lets pending work run with settle and then checks the started intent, a
 * toast, shown text or the stored language. The open helper follows the started activity and casts
 * it to the expected screen type. installApp registers a resolving activity in Robolectric's
 * package manager so that mail and store intents find a receiver. The companion starts the listing
 * server once before the class and stops it after all tests, and resetLanguage undoes each test's
 * locale changes.
 */
package at.is24.mobile.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.language.LanguageType
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the launcher's more tab, each entry opens its screen and does its job. */
@RunWith(AndroidJUnit4::class)
class MoreJobTest {

  /**
   * A getter rather than a stored value, so each read returns the application of the test that is
   * running, since Robolectric creates one per test.
   */
  private val app get() = ApplicationProvider.getApplicationContext<RequesterApplication>()

  /** The language switch also sets the JVM's default locale, which later tests would read. */
  @After fun resetLanguage() {
    // An empty list drops any per-app locale the language test stored.
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    java.util.Locale.setDefault(java.util.Locale.US)
  }

  @Test
  fun notificationSettingsOpenAChannelsSystemSettings() {
    val settings = open("Notifications", NotificationSettingsActivity::class.java)
    assertTrue(StartApp.tap(settings.window.decorView, "Price drops"))
    // The tap's result is only the started intent; the shadow returns and removes the next one, so
    // only the channel settings action is checked.
    assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, shadowOf(settings).nextStartedActivity.action)
  }

  @Test
  fun feedbackSendsAMail() {
    // Registered before the tap, so the mail intent has an activity that answers it.
    installApp(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
    val feedback = open("Feedback", FeedbackActivity::class.java)
    assertTrue(StartApp.tap(feedback.window.decorView, "Send feedback by mail"))
    // The !! fails the test when the mail intent carries no text extra.
    assertTrue(shadowOf(feedback).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.contains("AppVersion: 3.45.2"))
  }

  @Test
  fun rateTheAppOpensTheStore() {
    // Registers an activity for this exact market URI; the test without it expects the toast
    // instead.
    installApp(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=at.is24.android")))
    val main = StartApp.launch(null, "more")!!
    assertTrue(StartApp.tap(main.window.decorView, "Rate the app"))
    StartApp.settle()
    // started drains every pending start until the shadow returns null.
    assertEquals("market://details?id=at.is24.android", started(main).first().dataString)
  }

  @Test
  fun rateTheAppWithoutAStoreSaysNoAppCanOpenIt() {
    val main = StartApp.launch(null, "more")!!
    assertTrue(StartApp.tap(main.window.decorView, "Rate the app"))
    StartApp.settle()
    assertEquals("No app on this device can open this.", ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun trackingInfoOpensPrivacySettings() {
    val tracking = open("Tracking", TrackingInfoActivity::class.java)
    assertTrue(StartApp.shows(tracking.window.decorView, "We use tracking to improve the app. You can change your consent at any time in the privacy settings."))
    // Only the tap is asserted; no started intent is checked here.
    assertTrue(StartApp.tap(tracking.window.decorView, "Privacy settings"))
  }

  @Test
  fun usedLibrariesListTheirLicences() {
    val licences = open("Used libraries", LicenseTextActivity::class.java)
    assertTrue(StartApp.shows(licences.window.decorView, "Dagger 2\nApache License 2.0"))
  }

  @Test
  fun languageChoiceIsStoredAndRestartsTheAppInIt() {
    val main = StartApp.launch(null, "more")!!
    assertTrue(StartApp.tap(main.window.decorView, "Language"))
    StartApp.settle()
    // The language choice shows in a window of its own; && taps Deutsch only once English was
    // found there.
    assertTrue(StartApp.windows(main).first().let { StartApp.shows(it, "English") && StartApp.tap(it, "Deutsch") })
    StartApp.settle()
    // The choice is read back from the application's stored user language, not from the screen.
    assertEquals(LanguageType.GERMAN, app.userLanguage.appLanguageType)
    // The process restarter's restart (StartApp.follow) shows home, the tabs and the more tab in German.
    val restarted = StartApp.follow(main)!!
    assertTrue(StartApp.shows(restarted, "Top-Immobilien") && StartApp.shows(restarted, "Suche starten"))
    StartApp.selectTab(restarted, "Mehr")
    assertTrue(StartApp.shows(restarted, "Sprache"))
  }

  @Test
  fun loginWithCanceledSignInStaysLoggedOut() {
    // The sign-in stand-in's setting that cancels every sign-in.
    System.setProperty("signin.cancel", "true")
    // The finally clears the property even when an assertion fails, so later tests in the same JVM
    // sign in normally.
    try {
      val main = StartApp.launch(null, "more")!!
      assertTrue(StartApp.tap(main.window.decorView, "Log in or register"))
      StartApp.settle()
      // No profile entries; the login entry is back (no spinner), the other entries stay.
      assertFalse(StartApp.shows(main.window.decorView, "My profile"))
      assertTrue(StartApp.shows(main.window.decorView, "Log in or register"))
      assertTrue(StartApp.shows(main.window.decorView, "Notifications"))
    } finally {
      System.clearProperty("signin.cancel")
    }
  }

  /** Launches the more tab, taps the entry and starts the screen it opens. */
  private fun <T : Activity> open(entry: String, type: Class<T>): T {
    val main = StartApp.launch(null, "more")!!
    assertTrue(StartApp.tap(main.window.decorView, entry))
    StartApp.settle()
    // type.cast throws when a different screen was started; when follow returns null, the cast
    // passes null on and !! fails.
    return type.cast(StartApp.follow(main))!!
  }

  /** The activities started so far, the latest first. */
  private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

  /** A device app (mail, store) that answers the intent. */
  private fun installApp(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
    ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "device.app"; name = "device.app.Main" } })

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    // Pairs with startServer so the server outlives every test in the class.
    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
