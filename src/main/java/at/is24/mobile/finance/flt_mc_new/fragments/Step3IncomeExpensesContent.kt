/*
 * Renders a form step where the user enters monthly income and expenses, sees the resulting
 * monthly budget and continues. The composable keeps no state of its own. Income, expenses, budget
 * and whether the button is enabled all come from the caller. Each edit goes back through
 * onUpdateIncome or onUpdateExpenses, and the screen only changes once the caller passes in new
 * values. Typed text is parsed to a Double here, while display formatting is left to the
 * locale-aware visual transformation and to valueFormatter.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.InputConstraints
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.visualtransformation.FormattedCurrencyVisualTransformation
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.common.extensions.toStringWithOptionalDecimalPlaces
import at.is24.mobile.finance.flt_mc_new.composables.MCDesign

import com.google.android.gms.ads.internal.zzp

import java.util.Locale

/**
 * Income and expenses may be null and are turned into field text by
 * toStringWithOptionalDecimalPlaces. monthlyBudget may also be null and is handed unchanged to
 * zzp.toPrice along with valueFormatter. currentLocale only affects how the two inputs are drawn.
 */
@Composable
fun Step3IncomeExpensesContent(
    income: Double?,
    expenses: Double?,
    monthlyBudget: Double?,
    valueFormatter: (Double?) -> String,
    onUpdateIncome: (Double?) -> Unit,
    onUpdateExpenses: (Double?) -> Unit,
    onProceedWithBudget: () -> Unit,
    submitEnabled: Boolean,
    currentLocale: Locale
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(MCDesign.PADDING)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.finquest_budget_title),
            style = CosmaFonts.H3_BOLD,
            modifier = Modifier.padding(vertical = 8.dp)
        )
        Text(
            text = stringResource(R.string.finquest_budget_text),
            style = CosmaFonts.STANDARD,
            modifier = Modifier.padding(bottom = 40.dp)
        )

        CosmaTextInput(
            value = income.toStringWithOptionalDecimalPlaces(),
            onValueChanged = { value ->
                if (value.isNotBlank()) {
                    try {
                        // Leading and trailing spaces are trimmed first, so " 2500 " reports
                        // 2500.0. Text that still fails to parse is dropped without calling
                        // onUpdateIncome, and the caller's income stays at its last valid value.
                        onUpdateIncome(value.trim().toDouble())
                    } catch (e: NumberFormatException) {
                        // Invalid input
                    }
                } else {
                    // Clearing the field reports 0.0 rather than null, so the caller sees a zero
                    // income, not a missing one.
                    onUpdateIncome(0.0)
                }
            },
            title = { Text(text = stringResource(R.string.finquest_budget_your_income)) },
            hint = { Text(text = stringResource(R.string.finquest_budget_your_income_hint)) },
            visualTransformation = FormattedCurrencyVisualTransformation(currentLocale),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = focusKeyboardActions(),
            additionalModifier = Modifier
                .fillMaxWidth()
                .testTag("onUpdateIncome"),
            allowedInputValues = InputConstraints.ONLY_DIGITS,
            isError = {
                it == "0"
            },
        )

        // Uses the same parsing and error rules as the income field. It differs only in its top
        // padding and in using ImeAction.Done with closeKeyboardAction, as the last input of the
        // step.
        CosmaTextInput(
            value = expenses.toStringWithOptionalDecimalPlaces(),
            onValueChanged = { value ->
                if (value.isNotBlank()) {
                    try {
                        // " 800 " reports 800.0. Unparsable text leaves the caller's expenses
                        // unchanged because the callback is never reached.
                        onUpdateExpenses(value.trim().toDouble())
                    } catch (e: NumberFormatException) {
                        // Invalid input
                    }
                } else {
                    // An emptied field is reported as 0.0 expenses, not null.
                    onUpdateExpenses(0.0)
                }
            },
            title = { Text(text = stringResource(R.string.finquest_budget_your_expenses)) },
            hint = { Text(text = stringResource(R.string.finquest_budget_your_expenses_hint)) },
            visualTransformation = FormattedCurrencyVisualTransformation(currentLocale),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = closeKeyboardAction(),
            additionalModifier = Modifier
                .padding(top = MCDesign.PADDING)
                .fillMaxWidth()
                .testTag("onUpdateExpenses"),
            allowedInputValues = InputConstraints.ONLY_DIGITS,
            isError = {
                it == "0"
            },
        )

        Row(
            modifier = Modifier
                .padding(vertical = MCDesign.PADDING)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the label all width left over after the amount, which pushes the
            // amount to the row's end.
            Text(
                text = stringResource(R.string.finquest_budget_monthly_budget),
                style = CosmaFonts.STANDARD_BOLD,
                modifier = Modifier.weight(1f),
            )
            // The shown amount is whatever zzp.toPrice returns for monthlyBudget and the caller's
            // valueFormatter. The test tag lets UI tests find and read it.
            Text(
                text = zzp.toPrice(monthlyBudget, valueFormatter),
                style = CosmaFonts.STANDARD_BOLD,
                modifier = Modifier.testTag("monthlyBudget"),
            )
        }

        // Spacer to push button to bottom
        Spacer(modifier = Modifier.weight(1f))

        // The enabled state depends only on submitEnabled. The click calls onProceedWithBudget
        // without reading the fields, so the caller must already hold the latest income and
        // expenses from the update callbacks.
        CosmaTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("onProceedWithBudget"),
            title = stringResource(R.string.finquest_budget_continue),
            onClick = onProceedWithBudget,
            isEnabled = submitEnabled,
        )
    }
}
