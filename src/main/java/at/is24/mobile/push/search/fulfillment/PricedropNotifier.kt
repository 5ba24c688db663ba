/*
 * Shows and cancels price-drop search notifications. Construction registers the price-drop channel
 * so notify can post to it. notify builds a rich notification with a dismiss intent, reports it as
 * shown with the hit count, then posts it under the tag "pricedrop" with the search query's
 * notification id. dismissActiveNotification cancels by that same tag and a search id.
 */
package at.is24.mobile.push.search.fulfillment

import android.content.Context
import android.app.NotificationManager

import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.RichNotificationBuilder
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.push.PushReportingData
import at.is24.mobile.push.search.SearchNotificationSource
import at.is24.mobile.rx.Debouncer

class PricedropNotifier(
    ctx: Context,
    private val notificationManager: NotificationManager,
    private val notificationBuilder: RichNotificationBuilder,
    private val reporting: Reporting,
) : FulfillmentNotifier {

    init {
        NotificationChannelHelper.registerNotificationChannelIfRequired(ctx, NotificationChannelHelper.CHANNEL_PRICEDROP)
    }

    override fun dismissActiveNotification(searchId: Int) {
        // A cancel only matches when both the tag and the id equal those used in notify, so
        // searchId must be the value that was posted as androidNotificationID.
        notificationManager.cancel("pricedrop", searchId)
    }

    override suspend fun notify(context: Context, searchNotificationData: SearchNotificationData, searchQuery: SearchQuery) {
        val androidNotificationID = searchQuery.androidNotificationID
        val searchNotificationSource = SearchNotificationSource.PRICEDROP
        val channel = NotificationChannelHelper.CHANNEL_PRICEDROP.id
        val dismissIntent = Debouncer.createDismissIntent(context, searchQuery)
        val notification = notificationBuilder.createRichSearchNotification(
            searchNotificationData,
            searchQuery,
            searchNotificationSource,
            androidNotificationID,
            "pricedrop",
            channel,
            dismissIntent,
        )

        // A missing hit count is reported as 0; for example, null gives evt_ga_value "0".
        val numberOfHits = searchNotificationData.numberOfHits?.toInt() ?: 0
        reporting.trackEvent(PushReportingData.NOTIFICATION_PRICEDROP_SHOWN.addParam("evt_ga_value", numberOfHits.toString()))
        notificationManager.notify("pricedrop", androidNotificationID, notification)
    }
}
