/*
 * Renders a plain Text with the localized buying-price string, styled only by the surrounding
 * theme's text defaults.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

@Composable
internal fun FinancingCostsBuyingPriceLabel() {
    Text(
        text = stringResource(id = R.string.finquest_budgetcalc_buying_price)
    )
}
