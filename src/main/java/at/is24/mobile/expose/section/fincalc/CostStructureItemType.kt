/*
 * Pairs each of the three kinds of cost in the monthly cost structure with a colour resource and a
 * string resource for its label.
 */
package at.is24.mobile.expose.section.fincalc

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import at.is24.android.R

enum class CostStructureItemType(@ColorRes val colorRes: Int, @StringRes val textRes: Int) {
  ADDITIONAL_COSTS(R.color.expose_finance_cost_structure_additional_costs_color, R.string.expose_finance_month_cost_structure_additional_costs),
  PURCHASE_PRICE(R.color.expose_finance_cost_structure_buy_price_color, R.string.expose_finance_month_cost_structure_purchase_price),
  INTEREST_COSTS(R.color.expose_finance_cost_structure_interest_color, R.string.expose_finance_month_cost_structure_interests)
}
