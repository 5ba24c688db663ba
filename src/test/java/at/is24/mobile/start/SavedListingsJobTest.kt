package at.is24.mobile.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.MainActivityImpl
import org.junit.AfterClass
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
    val detail = StartApp.follow(link) ?: link
    assertTrue(StartApp.tap(detail, "Add to shortlist"))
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

  /** The main activity as a push opens it on the given screen. */
  private fun open(screen: String): Activity {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = Intent(context, MainActivityImpl::class.java).putExtra("openscreen", screen)
    return Robolectric.buildActivity(MainActivityImpl::class.java, intent).setup().get().also { StartApp.settle() }
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
