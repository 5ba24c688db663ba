/*
 * Checks how the price-drop channel's active state follows the system's notification channel and
 * is saved in shared preferences.
 */
package at.is24.mobile.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChannelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val channel = NotificationChannelHelper.CHANNEL_PRICEDROP

    @Test
    fun `an unregistered channel counts as active, one switched off in the system is inactive and the stored value follows`() {
        // No channel with this id exists yet, and that still counts as active.
        assertTrue(channel.isChannelActive(context))

        // IMPORTANCE_NONE registers the channel in the system as switched off.
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(channel.id, "price drops", NotificationManager.IMPORTANCE_NONE))

        assertFalse(channel.isChannelActive(context))
        val prefs = context.getSharedPreferences("notification_channels", Context.MODE_PRIVATE)
        // The default of true is returned only if nothing was stored, so false shows that the
        // check saved its result.
        assertFalse(prefs.getBoolean(channel.id, true))
    }
}
