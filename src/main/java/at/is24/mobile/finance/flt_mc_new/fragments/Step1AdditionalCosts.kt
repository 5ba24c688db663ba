/*
 * Builds a Compose form where the user enters extra purchase costs as percentages of the total
 * buying price, and each row shows the matching amount in currency. Step1AdditionalCostsContent
 * holds no state of its own. The caller passes in each percentage string with its setter and the
 * summed percentage, and the content hands each pair to ExpenseTextInputLine. Saving is enabled
 * only while that sum stays below 100 percent. At or above it, the sum turns red and an error text
 * replaces the hint.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.expose.section.finance.NumberTextHelpers

import kotlin.math.round

/**
 * One labelled percentage field with its computed amount beside it. The amount is the parsed
 * percentage divided by 100 and multiplied by totalCosts, then truncated toward zero by toInt. For
 * example, "3.5" of 250000 gives 8750.0, and 1.1 of 123456 gives 1358.016, shown as 1358.
 */
@Composable
fun ExpenseTextInputLine(
    @StringRes labelResId: Int,
    percentValue: String,
    totalCosts: Double,
    onValueChange: (String) -> Unit,
    numberTextHelpers: NumberTextHelpers,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = focusKeyboardActions(),
    testTag: String
) {
    // cut to whole currency units
    val percentPrice = (numberTextHelpers.parseString(percentValue, true) / 100.0 * totalCosts).toInt().toDouble()

    // The resolved label serves twice: as the field's visible label and as the test tag of the
    // amount text, so tests can find an amount by its label text.
    val label = stringResource(labelResId)
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field passes the raw string straight to the caller without parsing or clamping, so
        // the caller's state holds whatever the input character constraints let through.
        CosmaTextInput(
            value = percentValue,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .requiredWidthIn(min = 250.dp, max = 400.dp)
                .testTag(testTag),
            label = { Text(text = label) },
            trailingIcon = { Text(text = "%") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
            keyboardActions = keyboardActions,
            inputCharsConstraints = numberTextHelpers.decimalNumberInputCharsContraints
        )
        // The amount sits in a fixed-width right column, the same width the summary row uses, so
        // all currency amounts line up at their end.
        Text(
            text = numberTextHelpers.formatPriceWithCurrency(percentPrice),
            style = CosmaFonts.LARGE_BOLD,
            textAlign = TextAlign.End,
            modifier = Modifier
                .width(Step1AdditionalExpensesDesign.RIGHT_COLUMN.dp)
                .testTag(label)
        )
    }
}

/**
 * Renders the title with a close button, five cost rows, a summary row, a hint or error text, and
 * a save button. totalPercentPreview is not derived here from the five fields, so the caller must
 * keep it in step with them.
 */
@Composable
fun Step1AdditionalCostsContent(
    numberTextHelpers: NumberTextHelpers,
    totalBuyingPrice: Double,
    totalPercentPreview: Double,
    landTransferTax: String,
    setLandTransferTax: (String) -> Unit,
    contactCreationCosts: String,
    setContactCreationCosts: (String) -> Unit,
    registrationFee: String,
    setRegistrationFee: (String) -> Unit,
    agentCommission: String,
    setAgentCommission: (String) -> Unit,
    mortgageRegistration: String,
    setMortgageRegistration: (String) -> Unit,
    onSaveClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.finquest_budget_costs_title),
                style = CosmaFonts.H4,
                modifier = Modifier
                    .padding(8.dp)
                    .weight(1f)
            )

            // Closing only calls onCloseClicked; nothing here saves or resets the entered values
            // first.
            IconButton(onClick = onCloseClicked) {
                Image(
                    painter = painterResource(id = R.drawable.brand_close_charcoal),
                    colorFilter = ColorFilter.tint(CosmaColors.Charcoal),
                    contentDescription = stringResource(id = R.string.ios_common_close_title)
                )
            }
        }

        // Every cost row uses the same totalBuyingPrice as its base. Each test tag names the
        // setter that row feeds.
        ExpenseTextInputLine(
            labelResId = R.string.finquest_budget_costs_land_transfer_tax,
            percentValue = landTransferTax,
            totalCosts = totalBuyingPrice,
            onValueChange = setLandTransferTax,
            numberTextHelpers = numberTextHelpers,
            testTag = "setLandTransferTax"
        )

        ExpenseTextInputLine(
            labelResId = R.string.finquest_budget_contract_creation_costs,
            percentValue = contactCreationCosts,
            totalCosts = totalBuyingPrice,
            onValueChange = setContactCreationCosts,
            numberTextHelpers = numberTextHelpers,
            testTag = "setContactCreationCosts"
        )

        ExpenseTextInputLine(
            labelResId = R.string.finquest_budget_land_registration_fee,
            percentValue = registrationFee,
            totalCosts = totalBuyingPrice,
            onValueChange = setRegistrationFee,
            numberTextHelpers = numberTextHelpers,
            testTag = "setRegistrationFee"
        )

        ExpenseTextInputLine(
            labelResId = R.string.finquest_budget_mortgage_registration,
            percentValue = mortgageRegistration,
            totalCosts = totalBuyingPrice,
            onValueChange = setMortgageRegistration,
            numberTextHelpers = numberTextHelpers,
            imeAction = ImeAction.Done,
            testTag = "setMortgageRegistration"
        )

        ExpenseTextInputLine(
            labelResId = R.string.finquest_budget_agent_comission,
            percentValue = agentCommission,
            totalCosts = totalBuyingPrice,
            onValueChange = setAgentCommission,
            numberTextHelpers = numberTextHelpers,
            testTag = "setAgentCommission"
        )

        // The comparison is strict, so a sum of exactly 100.0 already counts as over the limit and
        // disables saving.
        val underLimit = totalPercentPreview < 100.0
        // The summary rounds to the nearest unit, while the rows truncate, so the rows can add up
        // to less than this total. For example, with 1.5 and 1.5 percent of 100033, each row shows
        // 1500 (from 1500.495), but the summary shows 3001 (from 3000.99).
        val cashExpenses = round(totalPercentPreview / 100 * totalBuyingPrice).toInt().toDouble()
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The percentage is passed as a format argument to the string resource. It turns red
            // in the same case that disables saving.
            Text(
                text = stringResource(id = R.string.finquest_budget_cash_expenses, totalPercentPreview),
                color = if (underLimit) CosmaColors.Charcoal else CosmaColors.Danger,
                style = CosmaFonts.STANDARD_BOLD
            )
            Text(
                text = numberTextHelpers.formatPriceWithCurrency(cashExpenses),
                style = CosmaFonts.STANDARD_BOLD,
                textAlign = TextAlign.End,
                modifier = Modifier.width(Step1AdditionalExpensesDesign.RIGHT_COLUMN.dp),
            )
        }
        // Below the limit an explanatory hint is shown; otherwise it is replaced by a bold error
        // text in the danger colour.
        if (underLimit) {
            Text(
                text = stringResource(id = R.string.finquest_budget_additional_costs_texts),
                style = CosmaFonts.HINT_DIMMED,
                modifier = Modifier.padding(8.dp)
            )
        } else {
            Text(
                text = stringResource(id = R.string.finquest_budget_additional_costs_error),
                style = CosmaFonts.STANDARD_BOLD,
                color = CosmaColors.Danger,
                modifier = Modifier.padding(8.dp)
            )
        }

        // Because enabled follows underLimit, onSaveClicked can only fire while the summed
        // percentage is below 100.
        CosmaTextButton(
            text = stringResource(id = R.string.finquest_budget_additional_costs_save),
            onClick = onSaveClicked,
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            enabled = underLimit
        )
    }
}
