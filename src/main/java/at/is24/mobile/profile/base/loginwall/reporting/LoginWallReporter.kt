/*
 * Tracks login-wall reporting events: the source's page title becomes both the event's custom page
 * title and its pag_source parameter, then the event goes to Reporting.
 */
package at.is24.mobile.profile.base.loginwall.reporting

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.nav.login.LoginWallSource

class LoginWallReporter(val reporting: Reporting) {

    fun track(data: LoginWallReportingData, source: LoginWallSource?) {
        // A null source yields an empty title, and the event is still sent.
        val pageTitle = source?.pageTitle.orEmpty()
        ReportingEvent.createWithCustomPageTitle(data, pageTitle)
            .addParam(ReportingParameter("pag_source"), pageTitle)
            .also { reporting.trackEvent(it) }
    }
}

/** Java callers cannot build the inline ReportingParameter themselves. */
fun reportingParameters(vararg names: String): List<ReportingParameter> = names.map(::ReportingParameter)
