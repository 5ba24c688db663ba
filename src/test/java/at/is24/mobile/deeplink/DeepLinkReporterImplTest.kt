/*
 * Drives the deep-link reporter with a fake Reporting sink that records each event in order. Each
 * tracked link must yield two events: a start event carrying source parameters, then a Firebase
 * outcome event.
 */
package at.is24.mobile.deeplink

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.adjust.DeepLinkReporter
import org.junit.Assert.assertEquals
import org.junit.Test

class DeepLinkReporterImplTest {

    private val events = mutableListOf<Reporting.Event>()
    private val reporter: DeepLinkReporter = DeepLinkReporterImpl(object : Reporting {
        override fun trackEvent(event: Reporting.Event) {
            events += event
        }
    })

    /**
     * Reads one parameter of a recorded event by wrapping the plain key in ReportingParameter, the
     * map's key type.
     */
    private fun Reporting.Event.param(key: String) = parameters[ReportingParameter(key)]

    @Test
    fun `a deep link reports a deep-link app start with its source, then its outcome`() {
        reporter.trackDeeplink("https://www.example.at/expose/1", null, "spring", null)
        reporter.trackDeeplink("is24://screen/more", null, null, "no match")

        // Destructuring needs at least four recorded events. The expected order is start then
        // outcome for the web link, then the same pair for the app link.
        val (webStart, webOutcome, appStart, appOutcome) = events
        assertEquals("deeplink", webStart.param("bucketTrafficSource"))
        assertEquals("https://www.example.at/expose/1", webStart.param("ga_cd_deeplink_url"))
        // The https link must report utm_source web, while the is24 scheme link below must report
        // direct.
        assertEquals("web", webStart.param("utm_source"))
        assertEquals("spring", webStart.param("campaign"))
        // With a null last argument the outcome is deeplink_success. The second call passes a
        // reason and expects deeplink_failed.
        assertEquals("deeplink_success", (webOutcome as Reporting.FirebaseEvent).firebaseEventName)
        assertEquals("direct", appStart.param("utm_source"))
        assertEquals("deeplink_failed", (appOutcome as Reporting.FirebaseEvent).firebaseEventName)
    }
}
