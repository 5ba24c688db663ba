/*
 * Forwards Firebase events to the shared Reporting service; the ad targeting converter is only
 * held here as a public property for callers.
 */
package at.is24.mobile.resultlist.reporting

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.Reporting.FirebaseEvent
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter

class ResultListReporter(
    val reporting: Reporting,
    val resultListAdTargetingConverter: ResultListAdTargetingConverter,
) {
    fun report(event: FirebaseEvent) = reporting.trackEvent(event)
}
