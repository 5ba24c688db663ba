/*
 * Shows the calculator's first step as a vertical column: the purchase price, equity capital and
 * additional costs, each turned into text by the caller's valueFormatter, then a submit button. A
 * tap on the additional-costs text calls onExternalCostsClicked, and a tap on the button calls
 * onSubmitClicked. Whether the button is enabled is decided by calling isSubmittable during
 * composition.
 */
@file:JvmName("Step1MortgageCalculatorFragmentKt")

package at.is24.mobile.finance.calculator.fragments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.is24.mobile.common.State
import at.is24.mobile.finance.data.FinancingRuntime
import java.util.Locale

@Composable
fun MortgageCalcNewContent(
    financingForecastState: State<*>,
    valueFormatter: (Double?) -> String,
    purchasePrice: Double?,
    equityCapital: Double?,
    additionalCosts: Double?,
    financingRuntime: FinancingRuntime,
    currentLocale: Locale,
    setPurchasePrice: (Double?) -> Unit,
    setEquityCapital: (Double?) -> Unit,
    onExternalCostsClicked: () -> Unit,
    setFinancingRuntime: (FinancingRuntime) -> Unit,
    onSubmitClicked: () -> Unit,
    isSubmittable: () -> Boolean,
    financingRequestSentResult: FinancingRequestSentResult?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(text = valueFormatter(purchasePrice))
        Text(text = valueFormatter(equityCapital))
        // Only this text row is clickable, and it always shows its formatted value, even when
        // additionalCosts is null.
        Text(
            text = valueFormatter(additionalCosts),
            modifier = Modifier.clickable(onClick = onExternalCostsClicked),
        )
        // isSubmittable() is called on each composition, so the enabled state is only rechecked
        // when this composable recomposes.
        Button(onClick = onSubmitClicked, enabled = isSubmittable()) {
            Text(text = valueFormatter(purchasePrice))
        }
    }
}
