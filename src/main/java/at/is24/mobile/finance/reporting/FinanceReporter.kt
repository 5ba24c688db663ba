package at.is24.mobile.finance.reporting

import at.is24.mobile.common.reporting.Reporting

class FinanceReporter(val reporting: Reporting) {

    /**
     * Forwards the event unchanged to the shared reporting instance.
     */
    fun track(event: Reporting.FirebaseEvent) {
        reporting.trackEvent(event)
    }
}
