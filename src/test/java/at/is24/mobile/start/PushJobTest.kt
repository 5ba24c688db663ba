package at.is24.mobile.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.push.PushListenerService
import at.is24.mobile.push.PushReportingData
import at.is24.mobile.push.deeplink.OpenScreenPushMessageWorker
import at.is24.mobile.push.search.fulfillment.FulfillmentPushMessageWorker
import at.is24.mobile.push.search.lastsearch.LastSearchPushMessageWorker
import at.is24.mobile.reporting.ReportingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A push message becomes the work of its handler (by the message's data); run as the system's job
 * scheduler would, the worker posts its notification, and tapping that opens the app's screen.
 */
@RunWith(AndroidJUnit4::class)
class PushJobTest {

  @Test
  fun openScreenPushPostsNotificationThatOpensSavedTab() {
    launch()
    // An FCM notification message as it arrives: notification fields under gcm.n.*, data beside them.
    val notification = receive(OpenScreenPushMessageWorker::class.java, Bundle().apply {
      putString("gcm.n.e", "1")
      putString("gcm.n.title", "Your saved listings")
      putString("gcm.n.body", "Have a look at what you saved")
      putString("openscreen", "savedtabs")
    })
    assertEquals("Your saved listings", notification.extras.getString(Notification.EXTRA_TITLE))

    val activity = Robolectric.buildActivity(MainActivityImpl::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
    StartApp.settle()
    val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_controller_fragment_id) as NavHostFragment
    assertEquals("Saved", navHost.navController.currentDestination?.label)
  }

  /**
   * The search pushes, in the order a user meets them: the last search's (while no search is saved), then a saved
   * search's new listings, whose notification opens their result list, and a saved search's price drop of one listing.
   * Swiping the saved search's notifications away tracks each dismissal.
   */
  @Test
  fun searchPushesPostNotificationsThatOpenTheirResults() {
    val activity = launch()
    StartApp.selectTab(activity, "Search")
    // The search's results are shown; it stores itself as the last search, on the device and at the server.
    repeat(3) { StartApp.settle() }
    val lastSearch = receive(LastSearchPushMessageWorker::class.java, search("latestsearch", "Still looking?"))
    assertEquals("Still looking?", lastSearch.extras.getString(Notification.EXTRA_TITLE))

    assertTrue(StartApp.tap(activity.window.decorView, "Save search"))
    StartApp.settle()
    val newListings = receive(FulfillmentPushMessageWorker::class.java, search("fulfillment", "New listings").apply { putString("fulfillmentId", "1") })
    assertEquals("New listings", newListings.extras.getString(Notification.EXTRA_TITLE))
    val results = Robolectric.buildActivity(MainActivityImpl::class.java, shadowOf(newListings.contentIntent).savedIntent).setup().get()
    StartApp.settle()
    val navHost = results.supportFragmentManager.findFragmentById(R.id.nav_controller_fragment_id) as NavHostFragment
    assertEquals("Search", navHost.navController.currentDestination?.label)

    val priceDrop = receive(Class.forName("at.is24.mobile.push.search.pricedrop.PricedropPushMessageWorker"), search("pricedrop", "Price drop").apply {
      putString("fulfillmentId", "1")
      putString("exposeId", "1001")
    })
    assertEquals("Price drop", priceDrop.extras.getString(Notification.EXTRA_TITLE))

    // A swiped notification's delete intent is broadcast to the dismissal receiver.
    listOf(newListings, priceDrop).forEach { it.deleteIntent.send() }
    StartApp.settle()
    val reporting = (activity.application as RequesterApplication).component.reportingServiceProvider.get() as ReportingService
    assertEquals(2, reporting.events.replayCache.count { it === PushReportingData.NOTIFICATION_FULFILLMENT_DISMISSED })
  }

  /** Firebase hands the app a new token: it registers the device at the push server, and a later token updates it. */
  @Test
  fun newTokensRegisterAndUpdateTheDevice() {
    launch()
    val service = Robolectric.buildService(PushListenerService::class.java).create().get()
    val tokens = StartApp.server!!.pushRegistrations.tokens
    service.onNewToken("first-token")
    repeat(20) { if (tokens.isEmpty()) StartApp.settle() }
    service.onNewToken("second-token")
    repeat(20) { if (tokens["1"] != "second-token") StartApp.settle() }
    assertEquals(mapOf("1" to "second-token"), tokens.toMap())
  }

  /** A signed-in user's announcement of a device that the push server no longer knows fails. */
  @Test
  fun loginAnnounceOfAnUnknownDeviceFails() {
    val activity = launch()
    val tokens = StartApp.server!!.pushRegistrations.tokens
    Robolectric.buildService(PushListenerService::class.java).create().get().onNewToken("announce-token")
    repeat(20) { if ("announce-token" !in tokens.values) StartApp.settle() }
    StartApp.settle()
    val service = (activity.application as RequesterApplication).pushRegistrationService
    assertTrue(runBlocking { service.registerSsoIdWithServer("access-token") })
    tokens.values.remove("announce-token")
    assertFalse(runBlocking { service.registerSsoIdWithServer("access-token") })
  }

  /** A search push's data: its type, and its title and body as texts per app language. */
  private fun search(type: String, title: String) = Bundle().apply {
    putString("type", type)
    putString("title", """{"EN":"$title","DE":"$title"}""")
    putString("body", """{"EN":"Have a look","DE":"Have a look"}""")
  }

  /**
   * Starts the app from the launcher with a WorkManager of its own, as each process has one: WorkManager
   * keeps its instance in a static field, which would still hold an earlier test's application.
   */
  private fun launch(): android.app.Activity {
    // Its first initialization sets the delegate too, which getInstance answers first.
    listOf("sDelegatedInstance", "sDefaultInstance").forEach {
      WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    return StartApp.launch(null)!!
  }

  /** Hands the message to the app's push service, runs the enqueued work of the worker and returns its notification. */
  private fun receive(worker: Class<*>, message: Bundle): Notification {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.getSystemService(NotificationManager::class.java).cancelAll()
    Robolectric.buildService(PushListenerService::class.java).create().get().onMessageReceived(RemoteMessage(message))
    val workManager = WorkManagerImpl.getInstance(context)
    val work = workManager.getWorkInfosByTag(worker.name).get().single()
    // The system's job scheduler would start it, on WorkManager's task thread, once a network is connected.
    workManager.workTaskExecutor.executeOnTaskThread {
      workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
    }
    val notificationManager = shadowOf(context.getSystemService(NotificationManager::class.java))
    repeat(20) { if (notificationManager.allNotifications.isEmpty()) StartApp.settle() }
    return notificationManager.allNotifications.single()
  }

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
