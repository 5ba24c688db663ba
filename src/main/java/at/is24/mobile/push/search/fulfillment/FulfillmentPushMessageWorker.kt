/*
 * Specialises the saved-search push worker for fulfillment pushes. It passes every dependency
 * unchanged to SavedSearchPushMessageWorker and overrides only the notification channel. That
 * channel is the fulfillment channel, the same one FulfillmentNotifierImpl posts on.
 */
package at.is24.mobile.push.search.fulfillment

import android.content.Context
import androidx.work.WorkerParameters
import at.is24.mobile.common.notification.Channel
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.push.search.SavedSearchPushMessageWorker
import at.is24.mobile.push.search.SearchNotificationParser

class FulfillmentPushMessageWorker(
    context: Context,
    params: WorkerParameters,
    searchService: SearchService,
    notifier: FulfillmentNotifier,
    dataParser: SearchNotificationParser,
    reporting: Reporting,
) : SavedSearchPushMessageWorker(context, params, searchService, notifier, dataParser, reporting) {
    override val notificationChannel: Channel = NotificationChannelHelper.CHANNEL_FULFILLMENT
}
