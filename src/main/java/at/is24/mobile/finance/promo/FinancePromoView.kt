package at.is24.mobile.finance.promo

import android.content.res.Resources
import android.widget.TextView
import androidx.core.view.isVisible
import at.is24.android.R
import at.is24.mobile.brand.extensions.setHighlightedText
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.ButtonWithPressAnimation

/**
 * The promo's monthly rate line, its call to action and the interest explanation. Each display
 * mode shows the label with its leading part highlighted and hands the button's click to onClick.
 */
interface FinancePromoView {
    val contactedEntryCtaButton: ButtonWithPressAnimation
    val contactedEntryMonthlyRateFormat: TextView
    val contactedEntryExplanation: TextView
    val resources: Resources

    fun displayUntouchedMode(label: String, highlightedText: String, onClick: () -> Unit) {
        contactedEntryMonthlyRateFormat.setHighlightedText(label, highlightedText)
        contactedEntryCtaButton.onDebouncedClick { onClick() }
    }

    fun displayCalculatedMode(label: String, highlightedText: String, onClick: () -> Unit) {
        contactedEntryMonthlyRateFormat.setHighlightedText(label, highlightedText)
        contactedEntryCtaButton.onDebouncedClick { onClick() }
    }

    /**
     * Without an interest rate the explanation is hidden.
     */
    fun displayInterest(interest: Double?) {
        contactedEntryExplanation.isVisible = interest != null
        contactedEntryExplanation.text = interest?.let { resources.getString(R.string.mortgage_smallprint, it) }
    }
}
