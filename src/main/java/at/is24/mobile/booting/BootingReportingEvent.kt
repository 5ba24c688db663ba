/*
 * Supplies app-start reporting events that share one base event and differ only in traffic source
 * and value.
 */
package at.is24.mobile.booting

import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

abstract class BootingReportingEvent {

    companion object {
        // Built anew on each read: copies share the parameter map that addParam fills.
        val APP_START_BASE get() = ReportingEvent(
            name = "startapp",
            categories = AnalyticsCategory.ENTRANCE.id,
            product = AnalyticsProduct.APPONLY,
            eventNames = listOf(ReportingParameter("event_parameter_1")),
            value = "app_start"
        )

        /**
         * Push starts keep the base value app_start and set only the traffic source.
         */
        val START_APP_PUSHNOTIFICATION get() = APP_START_BASE.copy(bucketTrafficSource = "push")

        /**
         * Deep-link starts replace both the traffic source and the value with deeplink.
         */
        val START_APP_DEEPLINK get() =
            APP_START_BASE.copy(bucketTrafficSource = "deeplink", value = "deeplink")

    }

}
