/*
 * A card that inflates the finance promo layout into itself and lets a binding wrapper do the
 * rendering. For each mode it passes a callback that reports to the listener with the embedded
 * contact-request referrer.
 */
package at.is24.mobile.expose.section.finance

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import at.is24.mobile.expose.databinding.ExposeFinancePromoViewBinding
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.Equity
import at.is24.mobile.nav.layoutInflater

class FinanceLeadEntryContactedView(context: Context, attr: AttributeSet?) : CardView(context, attr, 0), FinanceSectionView {

    var viewListener: FinanceSectionView.Listener? = null

    /**
     * The layout is inflated with attach set to true, so it becomes this card's child during
     * construction.
     */
    private val managedView = FinancePromoCardBindingView(ExposeFinancePromoViewBinding.inflate(layoutInflater, this, true))

    override fun setListener(listener: FinanceSectionView.Listener) {
        viewListener = listener
    }

    override fun displayUntouchedMode(label: String, highlightedText: String) {
        managedView.displayUntouchedMode(label, highlightedText) {
            // The listener is read when the callback runs, not when the mode is shown, so a
            // listener set later still receives it; with none set, the call does nothing.
            viewListener?.onFinancingButtonClicked(MortgageCalculatorReferrer.CONTACT_REQUEST_EMBEDDED)
        }
    }

    override fun displayCalculatedMode(label: String, highlightedText: String, equity: Equity) {
        managedView.displayCalculatedMode(label, highlightedText) {
            viewListener?.onRecalculateFinancingButtonClicked(MortgageCalculatorReferrer.CONTACT_REQUEST_EMBEDDED)
        }
    }

    override fun displayInterest(interest: Double?) {
        managedView.displayInterest(interest)
    }

}
