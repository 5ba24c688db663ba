/*
 * Handles a saved-search push message inside a PushMessageWorker. It first checks that the
 * subclass's notification channel is active, then reads the saved search id from the
 * "fulfillmentId" entry and looks the search up through SearchService. Only after both checks pass
 * does it parse the payload and hand it to FulfillmentNotifier. Each rejected message is tracked
 * as a Firebase event and returns Result.failure().
 */
package at.is24.mobile.push.search

import android.content.Context
import androidx.work.WorkerParameters
import at.is24.mobile.common.notification.Channel
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.log.Logger
import at.is24.mobile.push.PushMessageWorker
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier

abstract class SavedSearchPushMessageWorker(
    context: Context,
    params: WorkerParameters,
    private val searchService: SearchService,
    private val notifier: FulfillmentNotifier,
    private val dataParser: SearchNotificationParser,
    private val reporting: Reporting,
) : PushMessageWorker(context, params) {

    /**
     * Subclasses supply the channel; when it is inactive the message is dropped but still counts
     * as success.
     */
    abstract val notificationChannel: Channel

    override suspend fun handleMessage(context: Context, data: Map<String, String>): Result {
        if (!notificationChannel.isChannelActive(context)) {
            Logger.facade.i("FCM: not showing notification ${notificationChannel.id} because channel is inactive")
            return Result.success()
        }

        val savedSearchId = data["fulfillmentId"]
        // A missing key and an empty value both end here, so a payload with fulfillmentId set to
        // "" fails without a lookup.
        if (savedSearchId.isNullOrEmpty()) {
            Logger.facade.w("FCM: illegal fulfillmentId. Ignoring message, savedSearchId=$savedSearchId")
            reporting.trackEvent(
                FirebaseReportingEvent(
                    "tech_notifications_error_saved_search_id_invalid",
                )
            )
            return Result.failure()
        }

        // A null result means the search is not stored on the device, so the notification has no
        // search to attach to.
        val savedSearch = searchService.getSavedSearchById(savedSearchId)
        if (savedSearch == null) {
            reporting.trackEvent(
                FirebaseReportingEvent(
                    "tech_notifications_error_saved_search_not_found",
                )
            )
            Logger.facade.w("FCM: SearchQuery not found locally ($savedSearchId) - ignoring")
            return Result.failure()
        } else {
            // This local data shadows the incoming map; from here on it is the parsed
            // SearchNotificationData.
            val data = dataParser.parseRichPushData(data)
            notifier.notify(context, data, savedSearch)
            return Result.success()
        }
    }
}
