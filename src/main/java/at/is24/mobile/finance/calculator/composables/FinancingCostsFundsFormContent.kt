/*
 * Holds one set of finance form values and callbacks, and calls FinancingCostsFundsForm with
 * exactly those stored arguments each time it is invoked with a Composer, so the form can be drawn
 * again without the caller rebuilding them.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import java.math.BigInteger
import java.util.Locale

class FinancingCostsFundsFormContent(
    private val priceBuy: BigInteger,
    private val externalCosts: BigInteger,
    private val equityCapital: BigInteger,
    private val mortgageNetAmount: String,
    private val setPurchasePrice: (BigInteger) -> Unit,
    private val setEquityCapital: (BigInteger) -> Unit,
    private val onExternalCostsClicked: () -> Unit,
    private val currentLocale: Locale,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument of invoke is ignored; instead the stored flags get their lowest bit set
    // and pass through updateChangedFlags before reaching the form.
    FinancingCostsFundsForm(
        priceBuy = priceBuy,
        externalCosts = externalCosts,
        equityCapital = equityCapital,
        mortgageNetAmount = mortgageNetAmount,
        setPurchasePrice = setPurchasePrice,
        setEquityCapital = setEquityCapital,
        onExternalCostsClicked = onExternalCostsClicked,
        currentLocale = currentLocale,
        composer = composer,
        changed = Updater.updateChangedFlags(this.changed or 1),
    )
  }
}
