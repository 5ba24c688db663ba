/*
 * Posts price-drop notifications for saved searches as a FulfillmentNotifier and can cancel them
 * later. Each notification id comes from its query, so different saved searches show as separate
 * notifications under the shared "pricedrop" tag. A delete intent built from the query is
 * attached, and it fires when the user dismisses the notification.
 */
package at.is24.mobile.push.search.pricedrop

import android.app.NotificationManager
import android.content.Context

import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.RichNotificationBuilder
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.push.PushReportingData
import at.is24.mobile.push.search.SearchNotificationSource
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.push.search.fulfillment.SearchNotificationData
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver

class PricedropNotifier(
    private val notificationManager: NotificationManager,
    private val notificationBuilder: RichNotificationBuilder,
    private val reporting: Reporting,
) : FulfillmentNotifier {

    override suspend fun notify(context: Context, data: SearchNotificationData, query: SearchQuery) {
        // A second push for the same query reuses this id and replaces that query's notification
        // instead of adding another.
        val notificationId = query.androidNotificationID
        val notification = notificationBuilder.createRichSearchNotification(
            data = data,
            query = query,
            source = SearchNotificationSource.PRICEDROP,
            notificationId = notificationId,
            notificationTag = NOTIFICATION_TAG,
            channelId = NotificationChannelHelper.CHANNEL_PRICEDROP.id,
            deleteIntent = SearchNotificationDismissedReceiver.createDismissIntent(context, query),
        )

        // The hit count is sent with the shown event, and null is sent as 0.
        reporting.trackEvent(
            PushReportingData.NOTIFICATION_PRICEDROP_SHOWN
                .addParam("evt_ga_value", (data.numberOfHits ?: 0).toString())
        )
        notificationManager.notify(NOTIFICATION_TAG, notificationId, notification)
    }

    /**
     * This cancels only a notification posted with the pricedrop tag. The id must be the query's
     * androidNotificationID that notify used.
     */
    override fun dismissActiveNotification(notificationId: Int) {
        notificationManager.cancel(NOTIFICATION_TAG, notificationId)
    }

    private companion object {
        private const val NOTIFICATION_TAG = "pricedrop"
    }
}
