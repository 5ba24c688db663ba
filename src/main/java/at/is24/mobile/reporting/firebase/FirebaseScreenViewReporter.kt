package at.is24.mobile.reporting.firebase

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingParameter

class FirebaseScreenViewReporter(
    private val reporting: Reporting,
) {

    fun trackScreenViewEvent(
        screenName: String,
        screenClass: String?,
    ) {
        // Uses the screen_view event and parameter names. screenClass may be null and is passed on
        // unchanged.
        reporting.trackEvent(
            FirebaseReportingEvent(
                eventName = "screen_view",
                params = mapOf(
                    ReportingParameter("screen_name") to screenName,
                    ReportingParameter("screen_class") to screenClass,
                ),
            ))
    }
}
