/*
 * Pairs an analytics event with the Adjust token it maps to, plus a condition on the event, and
 * gives the pair value-style equality, hashing and text.
 */
package at.is24.mobile.config.adjust

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.reporting.adjust.AdjustToken

class AdjustTokenMapping(
    from: ReportingEvent,
    val to: AdjustToken
) {
    /**
     * The constructor argument, typed as ReportingEvent, is kept as a Reporting.AnalyticsEvent.
     */
    val from: Reporting.AnalyticsEvent = from
    /**
     * Defaults to a predicate that accepts every event, so the mapping is unconditional.
     */
    val onlyWhen: (event: Reporting.AnalyticsEvent) -> Boolean = { true }

    /**
     * Lets callers destructure the event with `val (event) = mapping`; no component2 is declared.
     */
    operator fun component1(): Reporting.AnalyticsEvent = from

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdjustTokenMapping) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (onlyWhen != other.onlyWhen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + onlyWhen.hashCode()
        return result
    }

    override fun toString(): String =
        "AdjustTokenMapping(from=$from, to=$to, onlyWhen=$onlyWhen)"
}
