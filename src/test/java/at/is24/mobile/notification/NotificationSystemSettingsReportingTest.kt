/*
 * Checks the value that NotificationSystemSettingsReporting gives for the parameter
 * "ga_cd_push_app_setting", using Robolectric's real NotificationManager. reported() blocks on the
 * suspend call getCustomData and reads only that key. The value joins "channel:flag" pairs with
 * underscores, in the order general, savedsearch, lastsearch, other.
 */
package at.is24.mobile.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.getSystemService
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.reporting.ReportingParameter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NotificationSystemSettingsReportingTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService<NotificationManager>()!!
    private val reporting = NotificationSystemSettingsReporting(
        NotificationSystemSettings(manager, NotificationManagerCompat.from(app)),
    )

    private fun reported() = runBlocking { reporting.getCustomData()[ReportingParameter("ga_cd_push_app_setting")] }

    @Test
    fun `a blocked channel reports 0, a missing one 1, and with notifications off every channel 0`() {
        // Only the lastsearch channel is created, with IMPORTANCE_NONE, so it reports 0. The
        // channels that were never created report 1.
        manager.createNotificationChannel(
            NotificationChannel(NotificationChannelHelper.CHANNEL_LASTSEARCH.id, "latest", NotificationManager.IMPORTANCE_NONE),
        )
        assertEquals("general:1_savedsearch:1_lastsearch:0_other:1", reported())

        // With notifications off for the whole app, every channel reports 0, including the ones
        // that were never created.
        shadowOf(manager).setNotificationsEnabled(false)
        assertEquals("general:0_savedsearch:0_lastsearch:0_other:0", reported())
    }
}
