/*
 * Shows an expose's finance block in one of two layouts, calculated or untouched. create passes
 * the section's expose to the presenter, and the display methods below switch layouts and route
 * clicks to the listener stored by setListener. release drops that listener and cancels the
 * presenter's scope.
 */
package at.is24.mobile.expose.section.finance

import android.os.Bundle
import android.view.ViewGroup
import at.is24.mobile.brand.extensions.setHighlightedText
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionFinanceBinding
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.Equity
import kotlinx.coroutines.cancel

class FinanceSectionViewHolder(
    parent: ViewGroup,
    private val presenter: FinanceSectionPresenter
) :
    BindingSectionViewHolder<FinanceSection, ExposeSectionFinanceBinding>(
        parent,
        ExposeSectionFinanceBinding::inflate,
        true
    ),
    FinanceSectionView {

    private var viewListener: FinanceSectionView.Listener? = null

    override fun create(section: Section) {
        super.create(section)
        (section as FinanceSection).expose?.let { presenter.render(this, it) }
    }

    override fun release() {
        viewListener = null
        // Coroutines in a cancelled scope stop, and new ones launched in it never run.
        presenter.scope.cancel()
    }

    override fun displayCalculatedMode(label: String, highlightedText: String, equity: Equity) {
        with(binding) {
            containerCalculated.visible()
            containerUntouched.gone()
            financeCalculatedMonthly.setHighlightedText(label, highlightedText, false)
            financeCalculatedRating.setEquity(equity)
            // Handlers are set again on each call; the listener is read at click time, so clicks
            // before setListener or after release do nothing.
            financeCalculatedCtaCalculate.onDebouncedClick {
                viewListener?.onRecalculateFinancingButtonClicked(MortgageCalculatorReferrer.EXPOSE_FINANCE_SECTION)
            }
            financeCalculatedCtaGetOffer.onDebouncedClick { viewListener?.onGetOfferClicked() }
            financeCalculatedCtaGetOffer.isEnabled = true
        }
    }

    override fun displayUntouchedMode(label: String, highlightedText: String) {
        with(binding) {
            financeUntouchedMonthly.setHighlightedText(label, highlightedText, false)
            containerCalculated.gone()
            containerUntouched.visible()
            // The whole untouched container and its button both open the calculator with the same
            // referrer.
            containerUntouched.onDebouncedClick {
                viewListener?.onFinancingButtonClicked(MortgageCalculatorReferrer.EXPOSE_FINANCE_SECTION)
            }
            financeUntouchedCtaCaclulate.onDebouncedClick {
                viewListener?.onFinancingButtonClicked(MortgageCalculatorReferrer.EXPOSE_FINANCE_SECTION)
            }
        }
    }

    /**
     * Interest is not shown here, and the state hooks below do nothing.
     */
    override fun displayInterest(effectiveInterest: Double?) = Unit

    override fun onSaveInstanceState(bundle: Bundle) = Unit
    override fun shouldSaveState() = Unit
    override fun reset() = Unit

    override fun setListener(viewListener: FinanceSectionView.Listener) {
        this.viewListener = viewListener
    }
}
