/*
 * Contract between the finance section presenter and its UI: the presenter pushes offer texts in
 * untouched or calculated mode plus the interest, and the view reports button clicks back through
 * Listener.
 */
package at.is24.mobile.expose.section.finance

import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.Equity

interface FinanceSectionView {
    fun setListener(listener: Listener)

    fun displayUntouchedMode(boldTextPart: String, firstFloatingText: String)

    fun displayCalculatedMode(boldTextPart: String, firstFloatingText: String, equity: Equity)

    fun displayInterest(interest: Double?)

    interface Listener {
        fun onRecalculateFinancingButtonClicked(referrer: MortgageCalculatorReferrer)
        fun onFinancingButtonClicked(referrer: MortgageCalculatorReferrer)
        fun onGetOfferClicked()
    }
}
