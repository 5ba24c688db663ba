/*
 * Records that a fraud report was sent: one tracked event carries the reason both as its own
 * parameter and as the label, followed by a separate Firebase event.
 */
package at.is24.mobile.api.fraud

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter

public class FraudReporting(public val reporting: Reporting) {
    public fun trackFraudRequestSend(reason: String) {
        val event = ReportingEvent("showlisting", "expose", "expose_report_sent")
            .addParam(ReportingParameter("reason"), reason)
            .addParam(ReportingParameter("evt_ga_label"), reason)
        reporting.trackEvent(event)
        // The Firebase event goes out without the reason; only the event above carries it.
        reporting.trackEvent(FirebaseReportingEvent("expose_report_sent"))
    }
}
