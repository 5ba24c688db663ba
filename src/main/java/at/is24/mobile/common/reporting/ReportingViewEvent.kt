/*
 * Holds a page view event whose parameters are a read-only map. addParam builds a new event
 * instead of changing this one, so earlier instances keep their parameters.
 */
package at.is24.mobile.common.reporting

import at.is24.mobile.reporting.analytics.AnalyticsModule
import at.is24.mobile.reporting.analytics.AnalyticsProduct

data class ReportingViewEvent(
    override val pageTitle: String,
    override val name: String? = null,
    override val product: AnalyticsProduct? = null,
    override val parameters: Map<ReportingParameter, String> = mapOf(),
) : Reporting.Event {
    constructor(
        pageTitle: String,
    ) : this(
        pageTitle,
        null,
        null,
        mapOf(),
    )

    /**
     * Fixed to null, since no constructor accepts a module.
     */
    override val module: AnalyticsModule? = null

    fun addParam(key: ReportingParameter, value: String): ReportingViewEvent {
        return ReportingViewEvent(
            pageTitle,
            name,
            product,
            parameters.plus(key to value)
        )
    }
}
