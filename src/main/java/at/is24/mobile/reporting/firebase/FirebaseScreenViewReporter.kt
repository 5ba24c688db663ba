/*
 * Sends screen views through the shared Reporting interface as a Firebase screen_view event that
 * carries the screen name and, when given, the screen class.
 */
package at.is24.mobile.reporting.firebase

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingParameter

class FirebaseScreenViewReporter(
    private val reporting: Reporting,
) {

    /**
     * Each call sends exactly one event, whose parameter map holds one or two entries.
     */
    fun trackScreenViewEvent(
        screenName: String,
        screenClass: String?,
    ) {
        // Uses the screen_view event and parameter names. A null screenClass is left out.
        reporting.trackEvent(
            FirebaseReportingEvent(
                firebaseEventName = "screen_view",
                parameters = listOfNotNull(
                    ReportingParameter("screen_name") to screenName,
                    screenClass?.let { ReportingParameter("screen_class") to it },
                ).toMap(),
            ))
    }
}
