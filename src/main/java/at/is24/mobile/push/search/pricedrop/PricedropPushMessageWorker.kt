/*
 * Price-drop push worker that reuses the saved-search flow of SavedSearchPushMessageWorker. It
 * passes its dependencies through unchanged, with PricedropNotifier as the notifier.
 */
package at.is24.mobile.push.search.pricedrop

import android.content.Context

import androidx.work.WorkerParameters

import at.is24.mobile.common.notification.Channel
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.push.search.SavedSearchPushMessageWorker
import at.is24.mobile.push.search.SearchNotificationParser

internal class PricedropPushMessageWorker(
    context: Context,
    params: WorkerParameters,
    searchService: SearchService,
    notifier: PricedropNotifier,
    dataParser: SearchNotificationParser,
    reporting: Reporting
) : SavedSearchPushMessageWorker(
    context,
    params,
    searchService,
    notifier,
    dataParser,
    reporting
) {

    /**
     * This is the only member the subclass changes. The inherited flow gets the price-drop
     * channel, read fresh on each access.
     */
    override val notificationChannel: Channel get() = NotificationChannelHelper.CHANNEL_PRICEDROP
}
