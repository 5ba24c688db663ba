/*
 * Tests the notification settings screen with an Application that injects a real
 * PreferencesServiceImpl and an OfferReporter. The Reporting behind that reporter appends every
 * event to App.events. The test starts the activity, idles the main looper so the channel list
 * binds, and switches the first row off. It then checks the system-settings intent the activity
 * launched and the last event that was recorded.
 */
package at.is24.mobile.more

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.offer.reporting.OfferReporter
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = NotificationSettingsActivityTest.App::class)
class NotificationSettingsActivityTest {

    class App : Application(), HasAndroidInjector {
        /**
         * The test reads this list back through activity.application, so it holds the events from
         * the whole run.
         */
        val events = mutableListOf<Reporting.Event>()

        override fun androidInjector() = AndroidInjector<Any> { instance ->
            with(instance as NotificationSettingsActivity) {
                preferencesService = PreferencesServiceImpl(this@App, DefaultAppScopeProvider, CuckooClock())
                notificationSettingsReporter = OfferReporter(object : Reporting {
                    override fun trackEvent(event: Reporting.Event) { events += event }
                })
            }
        }
    }

    @Test
    fun switchingAChannelOffOpensItsSystemSettingsAndReportsIt() {
        val controller = Robolectric.buildActivity(NotificationSettingsActivity::class.java)
        // The theme is set before setup() runs onCreate, because the screen's views need a
        // MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Idling runs the posted layout work, so that the RecyclerView binds its rows; before
        // that, findViewHolderForAdapterPosition may find no row.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.settings_notification_channel_rv)
        // Four channel rows are expected, and the first one starts switched on.
        assertEquals(4, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0) as NotificationSettingsActivity.ChannelAdapter.ViewHolder
        assertTrue(row.switch.isChecked)

        // Setting isChecked fires the switch's change listener, just as a user's toggle would.
        row.switch.isChecked = false

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, started.action)
        // The first row belongs to the "fulfillment" channel, and the launched intent names it as
        // the channel to open.
        assertEquals("fulfillment", started.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        // The last event must be a ReportingEvent whose action is "push_off"; the cast fails if
        // the event has another type.
        assertEquals("push_off", ((activity.application as App).events.last() as ReportingEvent).action)
    }
}
