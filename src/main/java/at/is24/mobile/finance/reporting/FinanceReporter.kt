package at.is24.mobile.finance.reporting

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer

class FinanceReporter(val reporting: Reporting) {

    /**
     * Forwards the event unchanged to the shared reporting instance.
     */
    fun track(event: Reporting.FirebaseEvent) {
        reporting.trackEvent(event)
    }

    /**
     * Tracks the click only when it comes from a screen shown after a contact request.
     */
    fun eventuallyTrackContactRequestClick(referrer: MortgageCalculatorReferrer) {
        if (referrer == MortgageCalculatorReferrer.CONTACT_REQUEST_EMBEDDED ||
            referrer == MortgageCalculatorReferrer.CONTACT_REQUEST_FRAGMENT
        ) {
            track(FirebaseReportingEvent("${referrer.firebaseReferrerLabel}_click"))
        }
    }
}
