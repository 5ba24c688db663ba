/*
 * Drives the app through sign-in and the signed-in screens with StartApp's helpers, checking both
 * what the screens show and what reached the local listing server. A new server is started before
 * each test and stopped after it, so profiles, listings and saved searches never carry over from
 * one test to the next. Most tests begin from signedIn, which launches the app on its more screen
 * and taps the login entry. Screens that open as activities of their own are reached through
 * StartApp.follow. The web-page tests find the window's WebView and check that its URL carries the
 * access token held by the app's authentication client.
 */
package at.is24.mobile.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.user.UserDataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Sign-in (the sign-in stand-in signs in at once) and the signed-in screens behind it. */
@RunWith(AndroidJUnit4::class)
class SignInJobTest {

  @Test
  fun moreTabSignsInShowsAccountEntriesAndSignsOut() {
    val main = signedIn()
    listOf("user@example.com", "My profile", "Account settings", "Contact settings").forEach { assertTrue(it, shows(main, it)) }
    tap(main, "Logout")
    assertTrue(shows(main, "Log in or register"))
    // Signed out, the account entries are gone along with the account's address.
    assertFalse(shows(main, "My profile"))
  }

  @Test
  fun profileEditsReachTheServerAndShowAgain() {
    val main = signedIn()
    tap(main, "My profile")
    type(main, "First name", "Anna")
    type(main, "Last name", "Berger")
    tap(main, "Save")
    // single() fails the test unless the server holds exactly one profile, so the save must have
    // reached it for that one account.
    val profile = StartApp.server!!.accounts.profiles.values.single()
    assertEquals("Anna", profile["primaryContactFirstname"])
    assertEquals("Berger", profile["primaryContactLastname"])
    (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    // Lets the back navigation finish before the profile entry is tapped again.
    StartApp.settle()
    tap(main, "My profile")
    assertTrue(shows(main, "Anna"))
  }

  @Test
  fun contactSettingsShowWhatTheContactFormStored() {
    // Only the sign-in matters here; the link below is launched in the same application, which
    // stays signed in.
    signedIn()
    // A listing's link, opened in the signed-in app.
    val main = StartApp.launch("is24at://expose/1001")!!
    // The link's activity starts the listing screen, which follow builds and returns.
    val listing = StartApp.follow(main)!!
    tap(listing, "Send message")
    // The contact form opens as an activity of its own, started by the listing screen.
    val contact = StartApp.follow(listing)!!
    // Signed in, the form shows the account's details, which the user edits.
    tap(contact, "Edit details")
    listOf("First name" to "Anna", "Last name" to "Berger", "Phone" to "+43 1 234567", "Your message" to "Is the flat still free?")
      .forEach { (label, value) -> type(contact, label, value) }
    tap(contact, "Send request")
    // The main activity is still open under the listing, so its More tab can be selected directly.
    StartApp.selectTab(main, "More")
    tap(main, "Contact settings")
    assertTrue(shows(main, "Anna"))
    assertTrue(shows(main, "+43 1 234567"))
  }

  @Test
  fun offerTabListsTheUsersListingsWhichDeactivateAndDelete() {
    val main = signedIn()
    StartApp.selectTab(main, "Offer")
    assertTrue(shows(main, "Family house with garden"))
    // The dialog's confirm button repeats the row's action.
    repeat(2) { tap(main, "Deactivate") }
    repeat(2) { tap(main, "Delete") }
    // Only the deleted listing leaves the list; the other listing of the account stays.
    assertFalse(shows(main, "Family house with garden"))
    assertTrue(shows(main, "Sunny 3-room flat with balcony"))
  }

  @Test
  fun placingAListingSignsInAndOpensTheListingPageWithTheUsersToken() {
    val main = StartApp.launch(null)!!
    tap(main, "Place a listing")
    val page = StartApp.follow(main)!!
    // Placing a listing without signing in first: the tap signs in, then the listing page opens as
    // its own activity.
    assertTrue(page is MyListingWebViewActivity)
    assertTrue(pageUrl(page).contains("token=${accessToken(page)}"))
  }

  @Test
  fun deletingTheAccountOpensItsPageWithTheUsersToken() {
    val main = signedIn()
    tap(main, "Account settings")
    tap(main, "Delete account")
    val page = StartApp.follow(main)!!
    assertTrue(page is DeleteAccountWebViewActivity)
    assertTrue(pageUrl(page).contains("token=${accessToken(page)}"))
  }

  @Test
  fun loginDataOpensItsPageWithTheUsersToken() {
    val main = signedIn()
    tap(main, "My profile")
    tap(main, "Edit login data")
    // This page loads in the main activity's window instead of a new activity, so pageUrl searches
    // main itself.
    assertTrue(pageUrl(main).contains("token=${accessToken(main)}"))
  }

  @Test
  fun statisticsUnlockAsksForPlusAndStaysLockedForAnUnpaidAccount() {
    val listing = StartApp.follow(StartApp.launch("is24at://expose/1001")!!)!!
    tap(listing, "Unlock statistics")
    // The wall's login signs in; the account is no Plus member, so the wall stays and the statistics stay locked.
    tap(listing, "Log in")
    // The repository from the application's component must report the user as logged in, which
    // shows that the wall's login went through.
    assertTrue(component(listing).userDataRepositoryProvider.get().let { it as UserDataRepository }.isUserLoggedIn())
    // The wall's fragment is still attached under its tag after the login.
    assertNotNull((listing as FragmentActivity).supportFragmentManager.findFragmentByTag("LoginWallFragment"))
    assertTrue(shows(listing, "Locked"))
  }

  @Test
  fun emailChannelOfASavedSearchSignsInAndReachesTheServer() {
    val main = StartApp.launch(null)!!
    StartApp.selectTab(main, "Search")
    tap(main, "Save search")
    StartApp.selectTab(main, "Saved")
    tap(main, "E-mail")
    // The channels are sorted by their text, so the order the server stores them in does not
    // matter.
    assertEquals(listOf("EMAIL", "PUSH"), (StartApp.server!!.savedSearches.single()["channels"] as List<*>).sortedBy { "$it" })
  }

  /** The more tab, signed in from its login entry. */
  private fun signedIn(): Activity = StartApp.launch(null, "more")!!.also { tap(it, "Log in or register") }

  /** Taps the text, scrolling lists down to it as a user would, then settles. */
  private fun tap(activity: Activity, text: String) = assertTrue(text, StartApp.scrollToShow(activity, text) && StartApp.tap(activity, text))

  /**
   * Fails the test with the label as its message when no text field shows that label.
   */
  private fun type(activity: Activity, label: String, value: String) = assertTrue(label, StartApp.type(activity, label, value))

  private fun shows(activity: Activity, text: String) = StartApp.shows(activity, text)

  /**
   * Throws ClassCastException when the application is not a RequesterApplication.
   */
  private fun component(activity: Activity) = (activity.application as RequesterApplication).component

  /**
   * The token is read after sign-in, so it is the one the page URL must carry.
   */
  private fun accessToken(activity: Activity) =
    (component(activity).oktaAuthenticationClientProvider.get() as OktaAuthenticationClient).loadAuthenticationData().accessToken

  /** The address of the web page that the activity's window loads. */
  private fun pageUrl(activity: Activity): String {
    // Depth-first: the view itself if it is a WebView, else the first WebView found among its
    // children in order.
    fun find(view: View): WebView? = view as? WebView
      ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    // The double-bang operators fail the test when the window has no WebView or its WebView has no
    // URL.
    return find(activity.window.decorView)!!.url!!
  }

  /** A stand-in of its own for each test: the account's profile and listings start anew. */
  @Before fun startServer() = StartApp.startListingServer()

  /**
   * stopListingServer also closes the database and clears the API host property, so the next
   * test's startServer begins from nothing.
   */
  @After fun stopServer() = StartApp.stopListingServer()
}
