/*
 * Checks the strings FinanceTextHelpers builds for a financing offer. Each offer is a pair: the
 * full sentence and its start up to and including the formatted price. The description is chosen
 * by showEffectiveIncome unless the constructor supplies its own resource.
 */
package at.is24.mobile.expose.section.finance

import android.content.res.Resources
import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import org.junit.Assert.assertEquals
import org.junit.Test

class FinanceTextHelpersTest {

  private val texts = mapOf(
    R.string.finance_attribute_price_format_euro to "%1\$s €",
    R.string.finance_calculator_description to "from %1\$s a month",
    R.string.finance_calculator_description_full to "from %1\$s a month with income",
    R.string.finance_calculator_description_onrequest to "on request",
    R.string.expose_finance_month_cost_structure_interests to "custom %1\$s",
  )

  private val loader = object : StringResourceLoader {
    // getValue throws for any resource id that is not in texts, so the map must hold every string
    // the helpers ask for. The members that call error fail at once if they are used.
    override fun getString(resourceId: Int, vararg formatArgs: Any) = texts.getValue(resourceId).format(*formatArgs)
    override fun getQuantityString(resourceId: Int, formatArgs: Array<Any?>, quantity: Int) = error("unused")
    // Truncating to an integer keeps the expected texts short: 1200.0 becomes "1200", and the euro
    // format turns that into "1200 €".
    override fun formatCurrency(currencyValue: Double) = currencyValue.toInt().toString()
    override fun formatCurrencyWithSign(currencyValue: Double) = error("unused")
    override fun formatDecimal(value: Double) = error("unused")
    override val resources: Resources get() = error("unused")
  }

  @Test fun offerTextHighlightsUpToTheEndOfThePriceAndPicksTheDefaultByEffectiveIncome() {
    val helpers = FinanceTextHelpers(loader, null, null)
    assertEquals("from 1200 € a month" to "from 1200 €", helpers.textFinancingOffer(1200.0, showEffectiveIncome = false))
    assertEquals("from 900 € a month with income" to "from 900 €", helpers.textFinancingOffer(900.0, showEffectiveIncome = true))
    assertEquals("on request", helpers.textPriceOnRequest())
  }

  @Test fun givenStringResourcesWinOverTheDefaults() {
    val helpers = FinanceTextHelpers(loader, R.string.expose_finance_month_cost_structure_interests, R.string.finance_calculator_description_onrequest)
    // "custom %1$s" ends with the price, so the highlighted part is the whole text "custom 50 €",
    // even with showEffectiveIncome set to true.
    assertEquals("custom 50 €" to "custom 50 €", helpers.textFinancingOffer(50.0, showEffectiveIncome = true))
  }
}
