package at.is24.mobile.start

import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.reporting.branchio.BranchIoInitializer
import at.is24.mobile.reporting.consent.ConsentReportingData
import at.is24.mobile.reporting.iterable.IterableSubscriptionManager
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.wrappers.TealiumAnalytics
import io.branch.referral.Branch
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** What the app's start asks and starts for reporting, and the analytics of the screens that follow. */
@RunWith(AndroidJUnit4::class)
class ReportingJobTest {

  @Test
  fun firstStartAsksForConsent() {
    val app = StartApp.launch(null)!!.application as RequesterApplication
    // Once booted, the start asks; the consent stand-in's banner answers at once, and the app processes and reports it.
    val reporting = app.component.reportingServiceProvider.get() as ReportingService
    repeat(20) { if (ConsentReportingData.CONSENT_UI_PROCESSED !in reporting.events.replayCache) StartApp.settle() }
    assertTrue(ConsentReportingData.CONSENT_UI_PROCESSED in reporting.events.replayCache)
  }

  @Test
  fun startRunsBranchAndIterableSubscriptions() {
    val app = StartApp.launch(null)!!.application as RequesterApplication
    val started = app.appDelegate.callbacks
    assertTrue(started.any { it is BranchIoInitializer } && started.any { it is IterableSubscriptionManager })
    assertNotNull(Branch.getInstance())
  }

  @Test
  fun screenViewsReachAnalyticsAfterResultListAndSavedSearch() {
    val activity = StartApp.launch(null)!!
    val component = (activity.application as RequesterApplication).component
    // The user consents to the analytics (the consent stand-in knows no services to consent to).
    (component.userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference).enable(Vendor.TealiumTag)
    StartApp.selectTab(activity, "Search")
    assertTrue(StartApp.tap(activity, "Save search"))
    StartApp.selectTab(activity, "Home")
    val tealium = (component.`tealiumAnalytics$base_reporting_releaseProvider`.get() as TealiumAnalytics).tealiumAdapter.tealiumInstance!!
    // Distribution starts a few seconds after the first consent; the result list's event, the saved search's
    // (which only follows it) and then the home screen's view reach the analytics.
    fun homeAfterSavedSearch() = synchronized(tealium.tracked) {
      val savedSearch = tealium.tracked.indexOfFirst { it.data["event_name"] == "searchagent_created" }
      savedSearch >= 0 && tealium.tracked.drop(savedSearch).any { it.name == "pag_homescreen" }
    }
    repeat(20) { if (!homeAfterSavedSearch()) StartApp.settle() }
    assertTrue(homeAfterSavedSearch())
  }

  companion object {
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
