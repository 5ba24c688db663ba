/*
 * Previews FinancingCostsFundsForm with buyingPrice set to null, so the form's handling of a
 * missing purchase price can be inspected; the other amounts match FinancingCostsFundsFormPreview.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale

@Preview
@Composable
private fun FinancingCostsFundsFormPreviewAlt() {
    FinancingCostsFundsForm(
        buyingPrice = null,
        cashExpenses = 10000.toBigInteger(),
        ownFunds = 20000.toBigInteger(),
        minOwnFunds = "20000",
        onOwnFundsChange = {},
        onMinOwnFundsChange = {},
        onSaveToPrefs = {},
        locale = Locale.GERMAN
    )
}
