/*
 * Sends affordability analytics through Reporting. trackUserInputValue turns one number into a
 * finance event: the label sets the action and the name, and the number becomes the value and
 * parameter1. For example, 1200 with the label "kreditrate" yields the name
 * affordability_calculator_kreditrate and parameter1 "1200".
 */
package at.is24.mobile.finance.affordability

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct

class AffordabilityReporter(
    private val reporting: Reporting,
) {
    fun track(event: Reporting.FirebaseEvent) {
        reporting.trackEvent(event)
    }

    fun trackUserInputValue(value: Int, label: String) {
        track(
            ReportingEvent(
                "Affordability",
                AnalyticsCategory.AFFORDABILITY_CALCULATOR.id,
                label,
                value.toString(),
                name = "affordability_calculator_$label",
                product = AnalyticsProduct.FINANCE,
                parameter1 = value.toString(),
            ),
        )
    }
}
