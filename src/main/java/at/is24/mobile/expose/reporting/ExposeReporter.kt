/*
 * Turns expose reporting data and share clicks into FirebaseEvent objects and sends each one
 * through report(event), so every event reaches the injected Reporting via trackEvent.
 */
package at.is24.mobile.expose.reporting

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.Reporting.FirebaseEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.reporting.appendExposeParametersToEvent

class ExposeReporter(
    private val reporting: Reporting,
) {
    /**
     * Builds the event from the predefined reporting data alone, with no expose parameters
     * attached.
     */
    internal fun report(data: ExposeReportingData) {
        report(ReportingEvent.createFor(data))
    }

    fun trackExposeDirectShareClicked(expose: BaseExpose) {
        // The page title is the expose's real estate type reporting name, a slash, then the share
        // event's own page title. The copy drops the label, and the expose parameters are appended
        // to that copy before it is sent.
        report(
            ReportingEvent.createWithCustomPageTitle(
                reportingData = ExposeReportingData.EXPOSE_SHARE_DIRECT_CLICKED,
                pageTitle = "${expose.realEstateType.getReportingParameterName()}/${ExposeReportingData.EXPOSE_SHARE_DIRECT_CLICKED.pageTitle}"
            ).copy(label = null).apply {
                appendExposeParametersToEvent(
                    expose = expose
                )
            }
        )
    }

    fun report(event: FirebaseEvent) {
        reporting.trackEvent(event)
    }
}
