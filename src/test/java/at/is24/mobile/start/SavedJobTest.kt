package at.is24.mobile.start

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The saved tab's jobs from the launcher: saved searches, and the saved tab that a push opens. */
@RunWith(AndroidJUnit4::class)
class SavedJobTest {

  /** Saved once (the copy read back from the stand-in is the same search, so it is offered no more); its push switch turned off stays off. */
  @Test
  fun searchSavedFromResultListIsListedAndDeleted() {
    val activity = StartApp.launch(null)!!
    StartApp.selectTab(activity, "Search")
    assertTrue(StartApp.tap(activity.window.decorView, "Save search"))
    repeat(2) { StartApp.settle() }
    assertFalse(StartApp.shows(activity.window.decorView, "Save search"))
    StartApp.selectTab(activity, "Saved")
    assertTrue(StartApp.shows(activity.window.decorView, "All residential properties"))
    assertTrue(StartApp.tap(activity.window.decorView, "Push notification"))
    repeat(2) { StartApp.settle() }
    StartApp.selectTab(activity, "Home")
    StartApp.selectTab(activity, "Saved")
    assertFalse(switch(activity.window.decorView, "Push notification")!!.isChecked)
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

  /** Signed in, a pulled refresh of the saved searches ends its spinner once the sync is done. */
  @Test
  fun pulledRefreshOfSavedSearchesEnds() {
    val activity = StartApp.launch(null, "more")!!
    assertTrue(StartApp.tap(activity, "Log in or register"))
    StartApp.selectTab(activity, "Saved")
    assertTrue(StartApp.tap(activity.window.decorView, "Saved searches"))
    val refresh = refreshLayout(activity.window.decorView)!!
    assertTrue(refresh.isEnabled)
    // As the layout does at the end of a pull: it shows its spinner and calls its listener.
    refresh.isRefreshing = true
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    repeat(20) { if (refresh.isRefreshing) StartApp.settle() }
    assertFalse(refresh.isRefreshing)
  }

  private fun refreshLayout(view: View): SwipeRefreshLayout? = (view as? SwipeRefreshLayout)?.takeIf { it.isShown }
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { refreshLayout(group.getChildAt(it)) } }

  private fun switch(view: View, text: String): CompoundButton? = (view as? CompoundButton)?.takeIf { it.text == text }
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { switch(group.getChildAt(it), text) } }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
