/*
 * Previews FinancingCostsFundsForm in the German locale with no-op callbacks and sample BigInteger
 * amounts.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale

@Preview
@Composable
private fun FinancingCostsFundsFormPreview() {
    // minOwnFunds is passed as the text "20000", while the other amounts are BigInteger values
    // such as a buying price of 200000.
    FinancingCostsFundsForm(
        buyingPrice = 200000.toBigInteger(),
        cashExpenses = 10000.toBigInteger(),
        ownFunds = 20000.toBigInteger(),
        minOwnFunds = "20000",
        onOwnFundsChange = {},
        onMinOwnFundsChange = {},
        onSaveToPrefs = {},
        locale = Locale.GERMAN
    )
}
