package at.is24.mobile.android

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.nav.OpenScreenRouteBuilder

/** Reports how the app was started: launcher, push message or deep link. */
interface AppStartupReporter {
    val reporting: Reporting
    val routeBuilder: OpenScreenRouteBuilder

    /** Adds the push message's topic to [event]. */
    fun appendPushTopicParametersToEvent(event: ReportingEvent, topic: String)
}

class AppStartupReporterImpl(
    override val reporting: Reporting,
    override val routeBuilder: OpenScreenRouteBuilder,
) : AppStartupReporter {
    override fun appendPushTopicParametersToEvent(event: ReportingEvent, topic: String) =
        at.is24.mobile.android.appendPushTopicParametersToEvent(event, topic)
}

/** Adds the push message's topic to [event]. */
fun appendPushTopicParametersToEvent(event: ReportingEvent, topic: String) {
    event.addParam(ReportingParameter("push_topic"), topic)
}
