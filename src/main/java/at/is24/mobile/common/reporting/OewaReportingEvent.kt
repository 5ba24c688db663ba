/*
 * Value type implementing Reporting.OewaEvent; only the event path is required, while parameters
 * and title have defaults.
 */
package at.is24.mobile.common.reporting

data class OewaReportingEvent(
    override val oewaEventPath: String,
    override val parameters: Map<ReportingParameter, String> = emptyMap(),
    override val pageTitle: String = "",
) : Reporting.OewaEvent
