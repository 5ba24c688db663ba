/*
 * Reports one opened deep link as two analytics events: one built from the app-start deep-link
 * template, then a Firebase event marking success or failure.
 */
package at.is24.mobile.deeplink

import at.is24.mobile.booting.BootingReportingEvent
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.reporting.adjust.DeepLinkReporter

class DeepLinkReporterImpl(private val reporting: Reporting) : DeepLinkReporter {

    override fun trackDeeplink(deepLinkUri: String, pageTitle: String?, campaign: String?, error: String?) {
        // Copies the template and keeps its own pageTitle when none is given; utm_source is "web"
        // for any URI starting with "http" (https included), otherwise "direct".
        val event = BootingReportingEvent.START_APP_DEEPLINK.copy(
            pageTitle = pageTitle ?: BootingReportingEvent.START_APP_DEEPLINK.pageTitle,
            campaign = campaign,
        ).addParam("ga_cd_deeplink_url", deepLinkUri)
            .addParam("utm_medium", "deeplink")
            .addParam("utm_source", if (deepLinkUri.startsWith("http")) "web" else "direct")

        reporting.trackEvent(event)

        // Only whether error is null is sent, not its text.
        reporting.trackEvent(
            FirebaseReportingEvent(
                firebaseEventName = if (error == null) "deeplink_success" else "deeplink_failed",
            ).addParam("ga_cd_deeplink_url", deepLinkUri)
                .addParam("utm_source", if (deepLinkUri.startsWith("http")) "web" else "direct"),
        )
    }
}
