/*
 * Renders a purchase-financing form with three currency fields (purchase price, external costs,
 * equity capital), followed by a row showing the mortgage net amount. The caller passes values in
 * as BigIntegers. formatAsFlatString turns them into plain digit strings, and a locale currency
 * transformation formats them for display. Edits to price and equity go back through
 * safeParseToBigInt to the caller's setters, while the external-costs field only reports clicks.
 * The composable keeps no state of its own, so the fields show new numbers only when the caller
 * recomposes with new arguments.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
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
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaTextInputColors
import at.is24.mobile.android.libcompose.visualtransformation.FormattedCurrencyVisualTransformation
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.log.Logger

import java.math.BigInteger
import java.util.Locale

@Composable
fun FinancingCostsFundsForm(
    priceBuy: BigInteger?,
    externalCosts: BigInteger,
    equityCapital: BigInteger,
    mortgageNetAmount: String,
    setPurchasePrice: (BigInteger) -> Unit,
    setEquityCapital: (BigInteger) -> Unit,
    onExternalCostsClicked: () -> Unit,
    currentLocale: Locale
) {
    Column(
        Modifier.fillMaxWidth().padding(MCDesign.PADDING),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CosmaTextInput(
            value = formatAsFlatString(priceBuy),
            onValueChange = safeParseToBigInt { setPurchasePrice(it) },
            placeholder = { Text(text = "Kaufpreis") },
            trailingIcon = { Text(text = "€") },
            modifier = Modifier.testTag("updatePriceBuy")
                .fillMaxWidth()
                .padding(bottom = MCDesign.PADDING_HALF),
            visualTransformation = FormattedCurrencyVisualTransformation(currentLocale),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = focusKeyboardActions(),
            filter = InputConstraints.ONLY_DIGITS
        )

        // External costs cannot be typed here: the field is disabled and its onValueChange does
        // nothing. The clickable modifier hands control to the caller's onExternalCostsClicked,
        // and focusable(false) keeps the field out of focus handling.
        CosmaTextInput(
            value = formatAsFlatString(externalCosts),
            onValueChange = { },
            placeholder = { Text(text = "Nebenkosten") },
            trailingIcon = { Text(text = "€") },
            enabled = false,
            modifier = Modifier.testTag("onExternalCostsClicked")
                .fillMaxWidth()
                .focusable(false)
                .padding(bottom = MCDesign.PADDING_HALF)
                .clickable { onExternalCostsClicked() },
            visualTransformation = FormattedCurrencyVisualTransformation(currentLocale),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            colors = CosmaTextInputColors.hideDisabledState(), // don't grey this out
            keyboardActions = focusKeyboardActions(),
            filter = InputConstraints.ONLY_DIGITS
        )

        // The isError rule flags text that is blank or exactly "0". Zero equity is rendered by
        // formatAsFlatString as a non-breaking space, which Kotlin's isBlank counts as blank, so
        // it is flagged too. As the last field, its IME action is Done rather than Next.
        CosmaTextInput(
            value = formatAsFlatString(equityCapital),
            onValueChange = safeParseToBigInt { setEquityCapital(it) },
            placeholder = { Text(text = "Eigenkapital") },
            trailingIcon = { Text(text = "€") },
            isError = { value -> value.isBlank() || value == "0" },
            modifier = Modifier.testTag("setEquityCapital")
                .fillMaxWidth()
                .padding(bottom = 0.dp),
            visualTransformation = FormattedCurrencyVisualTransformation(currentLocale),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = focusKeyboardActions(),
            filter = InputConstraints.ONLY_DIGITS
        )

        // The label sits at the left and the mortgage amount at the right. The amount string is
        // shown exactly as passed in, with no currency transformation.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = MCDesign.PADDING),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(R.string.finquest_budgetcalc_loan), style = CosmaFonts.STANDARD_BOLD)
            Text(
                text = mortgageNetAmount,
                modifier = Modifier.testTag("mortgageNetAmount"),
                style = CosmaFonts.STANDARD_BOLD
            )
        }
    }
}

/**
 * Produces the field text: digits only, with no grouping, because grouping is left to the visual
 * transformation. For example, 250000 gives "250000" and -5 gives "-5".
 */
fun formatAsFlatString(value: BigInteger?): String {
    val plainText = when {
        // Both null and zero become a single non-breaking space. BigInteger == compares with
        // equals, so every zero value matches here.
        value == null || value == BigInteger.ZERO -> "\u00a0"
        else -> value.toString()
    }
    return plainText
}

// Blank input maps to zero; input that is not a number is logged and ignored.
private fun safeParseToBigInt(target: (BigInteger) -> Unit): (String) -> Unit = { value ->
    if (value.isNotBlank()) {
        try {
            target(BigInteger(value.trim()))
        } catch (e: NumberFormatException) {
            // The setter is not called, so the caller keeps its previous value. Text such as "12a"
            // therefore leaves the stored number unchanged.
            Logger.facade.w(e)
        }
    } else {
        // Clearing a field therefore stores zero, which formatAsFlatString renders as the
        // placeholder again.
        target(BigInteger.ZERO)
    }
}
