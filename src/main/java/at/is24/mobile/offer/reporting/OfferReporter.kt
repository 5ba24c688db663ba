/*
 * Sends analytics events through the given Reporting. The track method converts generic offer data
 * with ReportingEvent.createFor. The trackChannelSwitchChanged method builds a
 * notification-channel toggle event field by field.
 */
package at.is24.mobile.offer.reporting

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

class OfferReporter(val reporting: Reporting) {

    fun track(data: OfferReportingData) {
        val event = ReportingEvent.createFor(data)
        reporting.trackEvent(event)
    }

    fun trackChannelSwitchChanged(domainType: String, channelName: String, isOnState: Boolean) {
        // For example, domainType "search" with isOnState true gives action "search_on" and label
        // "on", with the channel name as parameter1.
        val actionState = if (isOnState) "on" else "off"
        reporting.trackEvent(
            ReportingEvent(
                pageTitle = "more",
                category = AnalyticsCategory.MANAGE.id,
                name = "notifications",
                action = "${domainType}_$actionState",
                parameter1 = channelName,
                label = actionState,
                product = AnalyticsProduct.APPONLY
            )
        )
    }
}
