/*
 * Builds and posts the one notification for the user's most recent search. notify turns the parsed
 * push data and the query into a rich notification on the last-search channel, reports a shown
 * event, and then posts it through the system NotificationManager. The tag and id are fixed, so
 * each new post replaces the previous one instead of stacking.
 */
package at.is24.mobile.push.search.lastsearch

import android.app.NotificationManager

import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.RichNotificationBuilder
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.push.PushReportingData
import at.is24.mobile.push.search.SearchNotificationSource
import at.is24.mobile.push.search.fulfillment.SearchNotificationData

class LastSearchNotifier(
    private val notificationManager: NotificationManager,
    private val notificationBuilder: RichNotificationBuilder,
    private val reporting: Reporting,
) {

    suspend fun notify(data: SearchNotificationData, query: SearchQuery) {
        // No delete intent is passed, so dismissing this notification sends no callback.
        val notification = notificationBuilder.createRichSearchNotification(
            data = data,
            query = query,
            source = SearchNotificationSource.LASTSEARCH,
            notificationId = NOTIFICATION_ID_LAST_SEARCH,
            notificationTag = NOTIFICATION_TAG,
            channelId = NotificationChannelHelper.CHANNEL_LASTSEARCH.id,
            deleteIntent = null,
        )

        // The event is tracked before posting, and a missing hit count is reported as 0.
        reporting.trackEvent(
            PushReportingData.NOTIFICATION_LASTSEARCH_SHOWN
                .addParam("evt_ga_value", (data.numberOfHits ?: 0).toString())
        )
        notificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID_LAST_SEARCH, notification)
    }

    private companion object {
        private const val NOTIFICATION_TAG = "lastsearch"
        /**
         * Together with the tag, this fixed id is the key Android uses to find and replace an
         * existing notification.
         */
        private const val NOTIFICATION_ID_LAST_SEARCH = 23325
    }
}
