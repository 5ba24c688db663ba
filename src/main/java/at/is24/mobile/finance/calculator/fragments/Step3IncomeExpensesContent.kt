/*
 * Shows the budget step: two numeric fields for monthly income and expenses, the resulting monthly
 * budget as currency, and a continue button. Each field writes a copy of the collected finance
 * data back into the view model's financeData. The new value then flows back through
 * collectAsState into the fields and the budget line.
 */
package at.is24.mobile.finance.calculator.fragments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.common.extensions.toStringWithOptionalDecimalPlaces
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel
import at.is24.mobile.util.CurrencyFormat

/**
 * Income and expenses inputs of the budget step; each edit goes into the view model's finance data,
 * a cleared field counts as 0.
 */
@Composable
internal fun Step3IncomeExpensesContent(
    viewModel: MortgageCalculatorViewModel,
    currencyFormatter: CurrencyFormat,
    modifier: Modifier = Modifier,
) {
    val financeData by viewModel.financeData.collectAsState()
    // Wraps a setter in a text handler that trims the text, turns blank into "0" and passes only a
    // parseable number on. For example, " 1500 " sets 1500.0, "" sets 0.0, and "12a" parses to
    // null and changes nothing.
    val update = { change: (Double) -> Unit -> { text: String -> text.trim().ifEmpty { "0" }.toDoubleOrNull()?.let(change) ?: Unit } }
    Column(modifier = modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.finquest_budget_title), style = CosmaFonts.H3_BOLD)
        // While financeData is null the copy is null too, so an edit leaves the value null.
        CosmaTextInput(
            value = financeData?.monthlyIncome.toStringWithOptionalDecimalPlaces(),
            onValueChange = update { value -> viewModel.financeData.value = financeData?.copy(monthlyIncome = value) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.finquest_budget_your_income)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        CosmaTextInput(
            value = financeData?.monthlyExpenses.toStringWithOptionalDecimalPlaces(),
            onValueChange = update { value -> viewModel.financeData.value = financeData?.copy(monthlyExpenses = value) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.finquest_budget_your_expenses)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        Text(text = stringResource(R.string.finquest_budget_monthly_budget), style = CosmaFonts.STANDARD_BOLD)
        // A missing budget prints as a formatted 0.0.
        Text(text = currencyFormatter.format(financeData?.monthlyBudget ?: 0.0), style = CosmaFonts.STANDARD_BOLD)
        // isBudgetSubmittable is read during composition, so the enabled state follows the
        // recomposition that a financeData change triggers.
        CosmaTextButton(
            text = stringResource(R.string.finquest_budget_continue),
            onClick = viewModel::proceedWithBudget,
            modifier = Modifier.fillMaxWidth(),
            enabled = viewModel.isBudgetSubmittable(),
        )
    }
}
