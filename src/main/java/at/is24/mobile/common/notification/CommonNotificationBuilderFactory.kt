/*
 * Produces notification builders that share one colour, small icon, alert-once flag and light
 * pattern. Sound and vibration are added only when a stored flag allows them.
 */
package at.is24.mobile.common.notification

import android.app.Application
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl

class CommonNotificationBuilderFactory(
    private val application: Application,
    private val preferencesService: PreferencesServiceImpl
) {

    private val scoutAccent: Int = ContextCompat.getColor(application, R.color.brand_persian_green)

    /**
     * Below Android N the gray brand colour is used; from N on, the accent colour.
     */
    private val notificationColor: Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ContextCompat.getColor(application, R.color.brand_dim_gray)
        } else scoutAccent

    fun builder(channelId: String): NotificationCompat.Builder = with(
        NotificationCompat.Builder(application, channelId)
    ) {
        setColor(notificationColor)
        setOnlyAlertOnce(/* onlyAlertOnce = */ true)
        setSmallIcon(R.drawable.brand_ic_notification)

        // DEFAULT_ALL adds default sound, vibration and lights only when this stored flag is true;
        // a missing flag means off.
        if (preferencesService.sharedPreferences.getBoolean("notification_sound_enabled", false)) {
            setDefaults(NotificationCompat.DEFAULT_ALL)
        }

        // The light blinks in the accent colour, on for 1000 ms and off for 10000 ms.
        setLights(scoutAccent, 1_000, 10_000)
    }
}
