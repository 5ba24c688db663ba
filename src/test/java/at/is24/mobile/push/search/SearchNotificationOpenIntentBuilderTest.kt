/*
 * Builds the route a search notification opens for a listing, runs its pre-navigation step, and
 * checks the route string, the open-contact and make-favorite flags in its bundle, the reported
 * events, and that the notification is gone. A real NotificationManager holds a notification
 * posted under a tag and id 7, and the route is given the same tag and id.
 */
package at.is24.mobile.push.search

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SearchNotificationOpenIntentBuilderTest {

    @Test
    fun `opening a listing from a notification passes its flags, reports the click and dismisses it`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(NotificationManager::class.java)
        // Posts the notification the route must later dismiss, under the tag and id it is given
        // below.
        manager.notify("tag", 7, NotificationCompat.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val events = mutableListOf<Reporting.Event>()
        val builder = SearchNotificationOpenIntentBuilder(object : Reporting {
            override fun trackEvent(event: Reporting.Event) {
                events += event
            }
        }, manager)

        // The two booleans become the open-contact and make-favorite extras, true and false here.
        val route = builder.ExposeResultRoute(
            ExposeReferrer.Fulfillment.INSTANCE, ExposeId("42"), true, false,
            SearchNotificationSource.PRICEDROP, 7, "tag",
        )
        // This step reports and dismisses; the assertions below rely on it having run.
        route.executeBeforeNavigation()

        assertEquals("expose_inapp/42?exposeReferrer={exposeReferrer}", route.route)
        assertTrue(route.bundle.getBoolean("exposeMain.extra.openContact"))
        // The default true makes this check see a stored false rather than a missing key.
        assertEquals(false, route.bundle.getBoolean("exposeMain.extra.makeFavorite", true))
        // The first event carries the push traffic parameters, and the second is a Firebase event
        // named after the price-drop source.
        val start = events.first().parameters
        assertEquals("push", start[ReportingParameter("bucketTrafficSource")])
        assertEquals("pricedrop", start[ReportingParameter("push_topic")])
        assertEquals("1", start[ReportingParameter("obj_ozahl")])
        assertEquals("notification_pricedrop_clicked", (events[1] as Reporting.FirebaseEvent).firebaseEventName)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
