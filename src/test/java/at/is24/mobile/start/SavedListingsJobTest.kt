/*
 * Follows a listing opened by deep link into the shortlist: after Add to shortlist, fresh main
 * activities opened with an openscreen extra show its address under Favorites and in the last seen
 * list. favouritesFollowTheSignIn finds the ShortlistFragment among nested fragments, collects its
 * view model's listing states into a list and compares the one item's contact allowance before and
 * after signing in.
 */
package at.is24.mobile.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.shortlist.ShortlistFragment
import at.is24.mobile.shortlist.ShortlistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A listing opened from its link and added to the shortlist shows in Favourites and in the last seen list. */
@RunWith(AndroidJUnit4::class)
class SavedListingsJobTest {

  @Test
  fun shortlistedListingShowsInFavouritesAndLastSeen() {
    val link = StartApp.launch("is24at://expose/1002")!!
    // When following the link starts no further activity, the taps go to the launched activity
    // itself.
    val detail = StartApp.follow(link) ?: link
    assertTrue(StartApp.tap(detail, "Add to shortlist"))
    // Each open builds a new main activity, so the shortlist is read back rather than taken from
    // the detail screen.
    val favourites = open("savedtabs")
    assertTrue(StartApp.tap(favourites.window.decorView, "Favorites"))
    StartApp.settle()
    assertTrue(StartApp.shows(favourites.window.decorView, "Neubaugasse 12, 1070 Wien"))
    val lastSeen = open("lastseen")
    assertTrue(StartApp.shows(lastSeen.window.decorView, "Neubaugasse 12, 1070 Wien"))
  }

  @Test
  fun resultCardOfSavedListingShowsSaved() {
    val activity = StartApp.launch(null)!!
    StartApp.selectTab(activity, "Search")
    assertTrue(StartApp.tap(activity, "Save"))
    StartApp.settle()
    assertTrue(StartApp.shows(activity, "Saved"))
  }

  /** Signing in lifts the login guard of a shortlisted listing that asks for it, though the list stays the same. */
  @Test
  fun favouritesFollowTheSignIn() {
    val link = StartApp.launch("is24at://expose/1006")!!
    assertTrue(StartApp.tap(StartApp.follow(link) ?: link, "Add to shortlist"))
    val saved = open("savedtabs")
    assertTrue(StartApp.tap(saved.window.decorView, "Favorites"))
    StartApp.settle()
    // The shortlist sits in child fragment managers, so all levels are searched; single() fails on
    // zero or several matches.
    val fragment = fragments((saved as FragmentActivity).supportFragmentManager).filterIsInstance<ShortlistFragment>().single()
    val states = mutableListOf<ListingsViewState>()
    // Dispatchers.Unconfined runs collect right away on the calling thread, so each state emitted
    // during settle is already in states.
    val collecting = CoroutineScope(Dispatchers.Unconfined).launch { ViewModelProvider(fragment)[ShortlistViewModel::class.java].listingsViewState.collect { states += it } }
    StartApp.settle()
    // Expects the last state to be Loaded with exactly one item; the cast or single() fails
    // otherwise.
    fun allowance() = (states.last() as ListingsViewState.Loaded).items.single().contactFeatureAllowance
    assertEquals(ContactFeatureAllowance.AFTER_LOGIN, allowance())
    StartApp.selectTab(saved, "More")
    assertTrue(StartApp.tap(saved, "Log in or register"))
    // No settle before this read, so the new state must arrive while the sign-in tap runs.
    assertEquals(ContactFeatureAllowance.OK_DEFAULT, allowance())
    // Cancelled so the collection does not outlive the test.
    collecting.cancel()
  }

  /**
   * Depth first: each fragment comes before its children; with no fragments the result is an empty
   * list.
   */
  private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

  /** The main activity as a push opens it on the given screen. */
  private fun open(screen: String): Activity {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = Intent(context, MainActivityImpl::class.java).putExtra("openscreen", screen)
    // settle runs after setup, so the screen's pending work is done before the caller reads it.
    return Robolectric.buildActivity(MainActivityImpl::class.java, intent).setup().get().also { StartApp.settle() }
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
