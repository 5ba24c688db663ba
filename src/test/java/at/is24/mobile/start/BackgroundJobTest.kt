package at.is24.mobile.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import at.is24.android.R
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.inject.ApiHostInterceptor
import at.is24.mobile.reporting.lifecycles.UserReEngagementActivityLifecycleCallbacks
import at.is24.mobile.sync.AfterLogoutSyncWorker
import at.is24.mobile.sync.AuthTokenRefreshWorker
import at.is24.mobile.sync.SearchSyncWorker
import at.is24.mobile.sync.SyncManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The app's background work, queued by the app and run as the system's job scheduler would. */
@RunWith(AndroidJUnit4::class)
class BackgroundJobTest {

  @Test
  fun houseKeeperClearsCacheOfAppUnusedForTwoWeeks() {
    val app = launch().application as RequesterApplication
    // The daily job that the app's start queues (its private setupRegularJobs, skipped under Robolectric).
    RequesterApplication::class.java.getDeclaredMethod("setupRegularJobs").apply { isAccessible = true }.invoke(app)
    // Booting records the start's day of use; then the app is made two weeks unused.
    @Suppress("DEPRECATION") val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    repeat(50) { if (!preferences.contains("last_used_date_key")) { Thread.sleep(100); StartApp.settle() } }
    val cached = File(app.cacheDir, "image").apply { writeText("x") }
    preferences.edit()
      .putLong("last_used_date_key", System.currentTimeMillis() - Duration.ofDays(15).toMillis()).commit()
    run("WillyTheHouseKeeper", periodic = true) { !cached.exists() }
    assertFalse(cached.exists())
  }

  @Test
  fun searchSyncBringsBackSearchClearedOnDevice() {
    val activity = launch()
    StartApp.selectTab(activity, "Search")
    assertTrue(StartApp.tap(activity.window.decorView, "Save search"))
    StartApp.settle()
    StartApp.selectTab(activity, "Saved")
    val component = (activity.application as RequesterApplication).component
    runBlocking { (component.searchServiceImplProvider.get() as SearchService).clearCache() }
    repeat(3) { StartApp.settle() }
    assertTrue(StartApp.shows(activity.window.decorView, "No saved searches yet"))
    // The sync now that the app queues (on sign-in), run as the job scheduler would.
    (component.syncManagerProvider.get() as SyncManager).startSyncNow()
    run(SearchSyncWorker::class.java.name) { it.state.isFinished }
    repeat(3) { StartApp.settle() }
    assertTrue(StartApp.shows(activity.window.decorView, "All residential properties"))
  }

  /**
   * A search for one city and one for another country, saved on the stand-in as from another device, arrive with the
   * sync (also when the geo lookup fails).
   */
  @Test
  fun searchSyncBringsSearchForOneCitySavedElsewhere() {
    val activity = launch()
    val city = """{"label":"Graz","title":"House","channels":["PUSH"],"filter":{"typeEstateType":"HOUSE","localizationGeoHierarchy":"1040006001"}}"""
    val country = """{"label":"Deutschland","title":"Flat","channels":["PUSH"],"filter":{"typeEstateType":"APARTMENT","countryCode":"DE"}}"""
    listOf(city, country).forEach { request ->
      (URL(System.getProperty(ApiHostInterceptor.PROPERTY) + "/api/fulfillments").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(request.toByteArray()) }
        assertEquals(200, responseCode)
      }
    }
    StartApp.selectTab(activity, "Saved")
    ((activity.application as RequesterApplication).component.syncManagerProvider.get() as SyncManager).startSyncNow()
    run(SearchSyncWorker::class.java.name) { it.state.isFinished }
    repeat(3) { StartApp.settle() }
    assertTrue(StartApp.shows(activity.window.decorView, "House"))
    assertTrue(StartApp.scrollToShow(activity, "Deutschland"))
  }

  @Test
  fun reEngagementReminderOnceShownIsNotRescheduled() {
    val activity = launch()
    val app = activity.application as RequesterApplication
    // The started activity queued the returning user's reminder; run, it is shown.
    run("returning-user") { it.state.isFinished }
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    assertNotNull(notifications.getNotification(NotificationChannelHelper.CHANNEL_REENGAGEMENT.id, 15687))
    // The next process's callbacks (no reschedule day yet) find it shown and queue no other.
    UserReEngagementActivityLifecycleCallbacks(app.component.userReEngagementUseCase()).onActivityCreated(activity, null)
    val workManager = WorkManagerImpl.getInstance(app)
    repeat(3) { StartApp.settle() }
    assertTrue(workManager.getWorkInfosByTag("returning-user").get().all { it.state.isFinished })
  }

  @Test
  fun welcomeNotificationIsPosted() {
    val app = launch().application
    // The first start queued the welcome notification; run, it posts it.
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    run("welcome_notification") { notifications.allNotifications.isNotEmpty() }
    assertEquals(app.getString(R.string.welcome_push_notification_title), notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
  }

  @Test
  fun tokenRefreshRenewsTheSignedInUsersTokens() {
    val app = signedIn().application as RequesterApplication
    val client = app.component.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
    val before = client.loadAuthenticationData()
    // The app's start queues the periodic jobs, the token refresh among them for a signed-in user.
    RequesterApplication::class.java.getDeclaredMethod("setupRegularJobs").apply { isAccessible = true }.invoke(app)
    run(AuthTokenRefreshWorker::class.java.name, periodic = true) { client.loadAuthenticationData().refreshToken != before.refreshToken }
    assertNotEquals(before.refreshToken, client.loadAuthenticationData().refreshToken)
  }

  @Test
  fun logoutQueuesTheAfterLogoutSyncWhichRuns() {
    val activity = signedIn()
    assertTrue(StartApp.tap(activity, "Logout"))
    run(AfterLogoutSyncWorker::class.java.name) { it.state.isFinished }
    val work = WorkManagerImpl.getInstance(activity).getWorkInfosByTag(AfterLogoutSyncWorker::class.java.name).get()
    assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
  }

  /** The more tab, signed in from its login entry. */
  private fun signedIn() = launch().also { StartApp.selectTab(it, "More"); assertTrue(StartApp.tap(it, "Log in or register")) }

  /** Starts the app with a WorkManager of its own (see PushJobTest). */
  private fun launch(): android.app.Activity {
    listOf("sDelegatedInstance", "sDefaultInstance").forEach {
      WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    return StartApp.launch(null)!!
  }

  /** Starts the queued work of the tag, as the job scheduler would once its constraints hold, until [done]. */
  private fun run(tag: String, periodic: Boolean = false, done: (WorkInfo) -> Boolean) {
    val workManager = WorkManagerImpl.getInstance(ApplicationProvider.getApplicationContext<Context>())
    // Work that the app queues from a coroutine may still be on its way.
    repeat(20) { if (workManager.getWorkInfosByTag(tag).get().isEmpty()) StartApp.settle() }
    val work = workManager.getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED && (it.periodicityInfo != null) == periodic }
    work.forEach {
      workManager.workTaskExecutor.executeOnTaskThread {
        // A periodic job's first run is due in its flex window (hours ahead): its period is taken as begun a day ago.
        if (periodic) workManager.workDatabase.workSpecDao().setLastEnqueueTime(it.id.toString(), System.currentTimeMillis() - Duration.ofDays(1).toMillis())
        workManager.processor.startWork(StartStopToken(WorkGenerationalId(it.id.toString(), it.generation)))
      }
    }
    repeat(40) { if (!work.all { done(workManager.getWorkInfoById(it.id).get()!!) }) { Thread.sleep(100); StartApp.settle() } }
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
