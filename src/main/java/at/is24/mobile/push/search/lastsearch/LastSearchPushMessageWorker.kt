/*
 * Handles a last-search push in the background. It checks the last-search channel, parses the
 * payload, loads the latest stored search and, if the search service allows it, hands both to
 * LastSearchNotifier. Each branch records a reporting event and ends in Result.success(), so a
 * skipped message is still treated as handled.
 */
package at.is24.mobile.push.search.lastsearch

import android.content.Context

import androidx.work.WorkerParameters

import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.push.PushMessageWorker
import at.is24.mobile.push.search.SearchNotificationParser
import at.is24.mobile.push.search.fulfillment.SearchNotificationData

class LastSearchPushMessageWorker(
    context: Context,
    params: WorkerParameters,
    private val searchService: SearchService,
    private val lastSearchNotifier: LastSearchNotifier,
    private val dataParser: SearchNotificationParser,
    private val reporting: Reporting
) : PushMessageWorker(context, params) {

    public override suspend fun handleMessage(context: Context, data: Map<String, String>): Result {
        // This check comes first, so nothing is parsed or fetched while the user has this channel
        // turned off.
        if (!NotificationChannelHelper.CHANNEL_LASTSEARCH.isChannelActive(context)) {
            Logger.i("FCM: not showing last search notification because channel is inactive")
            return Result.success()
        }

        // The payload is parsed before the null check, so parsing also happens when no last search
        // exists.
        val pushData: SearchNotificationData = dataParser.parseRichPushData(data)
        val lastSearch: SearchQuery? = searchService.getLatestSearch()

        // A null latest search means there is nothing to show. It is logged and reported as an
        // error but still returns success.
        if (lastSearch == null) {
            Logger.w("FCM: illegal no Last Search. Ignoring message, lastSearch = null")
            reporting.trackEvent(FirebaseReportingEvent("tech_notifications_error_last_search_null"))
        } else {
            // Having a stored search is not enough, because the service also decides whether these
            // notifications may appear. Both outcomes are reported separately.
            if (searchService.shouldShowLastSearchNotifications()) {
                reporting.trackEvent(FirebaseReportingEvent("tech_notifications_info_last_search_show"))
                lastSearchNotifier.notify(pushData, lastSearch)
            } else {
                reporting.trackEvent(FirebaseReportingEvent("tech_notifications_info_last_search_ignored"))
            }
        }

        return Result.success()
    }
}
