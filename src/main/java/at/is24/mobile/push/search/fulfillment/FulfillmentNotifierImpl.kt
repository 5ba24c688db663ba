/*
 * Builds and posts saved-search fulfillment notifications through the platform
 * NotificationManager. notify takes the id from the query, builds the notification with a
 * swipe-to-dismiss intent, reports a shown event, and then posts it. dismissActiveNotification
 * cancels by the same tag and id.
 */
package at.is24.mobile.push.search.fulfillment

import android.app.NotificationManager
import android.content.Context
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.RichNotificationBuilder
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.push.PushReportingData
import at.is24.mobile.push.search.SearchNotificationSource

class FulfillmentNotifierImpl(
    private val notificationManager: NotificationManager,
    private val notificationBuilder: RichNotificationBuilder,
    private val reporting: Reporting,
) : FulfillmentNotifier {

    override fun dismissActiveNotification(id: Int) {
        // This must use the same tag as notify, or the posted notification is not matched and
        // stays visible.
        notificationManager.cancel(NOTIFICATION_TAG, id)
    }

    override suspend fun notify(context: Context, data: SearchNotificationData, query: SearchQuery) {
        // There is one id per query, so a newer notification for the same search replaces the
        // earlier one.
        val id = query.androidNotificationID
        val swipeToDismissIntent = SearchNotificationDismissedReceiver.createDismissIntent(context, query)

        val notification = notificationBuilder.createRichSearchNotification(
            data,
            query,
            SearchNotificationSource.FULFILLMENT,
            id,
            NOTIFICATION_TAG,
            NotificationChannelHelper.CHANNEL_FULFILLMENT.id,
            swipeToDismissIntent,
        )

        // The hit count is sent as the event value, and a null count is reported as "0".
        reporting.trackEvent(
            PushReportingData.NOTIFICATION_FULFILLMENT_SHOWN.addParam("evt_ga_value", data.numberOfHits?.toString() ?: "0"),
        )

        notificationManager.notify(NOTIFICATION_TAG, id, notification)
    }

    companion object {
        private const val NOTIFICATION_TAG = "fulfillment"
    }
}
