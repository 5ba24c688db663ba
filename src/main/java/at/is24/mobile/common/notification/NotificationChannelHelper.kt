/*
 * Holds the fixed set of app notification channels and registers them with the system. The four
 * channels are constants gathered in ALL_CHANNELS. SUPPORTS_SYSTEM_CHANNELS is computed once from
 * the Android version, and Channel reads it to choose between the system state and its own
 * preference file. Registration does nothing below Android O.
 */
package at.is24.mobile.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContextWrapper
import android.os.Build
import androidx.core.content.getSystemService
import at.is24.android.R
import at.is24.mobile.log.Logger

abstract class NotificationChannelHelper {
    companion object {
        @JvmField
        val CHANNEL_FULFILLMENT: Channel = Channel(
            R.string.fulfillment_channel_title,
            R.string.fulfillment_channel_subtitle,
            R.string.iterable_channel_id_savedsearch,
            "fulfillment"
        )

        @JvmField
        val CHANNEL_REENGAGEMENT: Channel = Channel(
            R.string.user_re_engagement_channel_title,
            R.string.user_re_engagement_channel_subtitle,
            R.string.iterable_channel_id_other,
            "reengagement"
        )

        @JvmField
        val CHANNEL_LASTSEARCH: Channel = Channel(
            R.string.lastsearch_channel_title,
            R.string.lastsearch_channel_subtitle,
            R.string.iterable_channel_id_lastsearch,
            "latestsearch"
        )

        /**
         * No iterable message type id is given for this channel, so the field is null.
         */
        @JvmField
        val CHANNEL_PRICEDROP: Channel = Channel(
            R.string.pricedrop_channel_title,
            R.string.pricedrop_channel_subtitle,
            null,
            "pricedrop"
        )

        @JvmField
        val ALL_CHANNELS: List<Channel> = listOf(
            CHANNEL_FULFILLMENT,
            CHANNEL_LASTSEARCH,
            CHANNEL_PRICEDROP,
            CHANNEL_REENGAGEMENT
        )

        /**
         * True from Android O, the API level that added NotificationChannel.
         */
        @JvmField
        val SUPPORTS_SYSTEM_CHANNELS: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O


        @JvmStatic
        fun ContextWrapper.registerNotificationChannelsIfRequired(channels: List<Channel>) {
            if (SUPPORTS_SYSTEM_CHANNELS) {
                // Each channel is created with its localized title and default importance.
                // Creating an id that already exists updates it rather than adding a second
                // channel, so repeated calls are harmless.
                channels.forEach { channel: Channel ->
                    val notificationChannel =
                        NotificationChannel(
                            channel.id,
                            getString(channel.titleResId),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    Logger.i("Register notification channel: $notificationChannel")
                    // The !! throws if the system returns no NotificationManager.
                    getSystemService<NotificationManager>()!!.createNotificationChannel(notificationChannel)
                }
            }
        }
    }
}
