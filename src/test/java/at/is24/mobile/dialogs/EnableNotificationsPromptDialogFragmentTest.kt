/*
 * Shows the notifications prompt dialog in a Robolectric activity twice, first with app
 * notifications switched off and then on. The first show must leave the finished callback uncalled
 * and record one showing in the prompt's shared preferences. The second show, with notifications
 * enabled, must call the callback exactly once.
 */
package at.is24.mobile.dialogs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class EnableNotificationsPromptDialogFragmentTest {

    private fun show(activity: AppCompatActivity, onFinished: () -> Unit) {
        EnableNotificationsPromptDialogFragment().apply { onFinishedOrNotNeeded = onFinished }
            .show(activity.supportFragmentManager, "prompt")
        // Runs the main looper so the pending fragment transaction and the dialog's checks
        // complete before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun promptStaysWhileNotificationsAreOffAndHandsOnOnceTheyAreOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val notificationManager = activity.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(NotificationChannel("fulfillment", "f", NotificationManager.IMPORTANCE_DEFAULT))
        // Turns app notifications off through the Robolectric shadow, so the prompt has a reason
        // to stay.
        shadowOf(notificationManager).setNotificationsEnabled(false)
        var finished = 0

        show(activity) { finished++ }
        assertEquals(0, finished)
        // The count key in that preferences file must go from its default 0 to 1 after the first
        // showing.
        assertEquals(1, activity.getSharedPreferences("is24.preferences.notificationsprompt", Context.MODE_PRIVATE).getInt("count", 0))

        shadowOf(notificationManager).setNotificationsEnabled(true)
        show(activity) { finished++ }
        // The counter is shared by both callbacks, so 1 here means only the second show finished.
        assertEquals(1, finished)
    }
}
