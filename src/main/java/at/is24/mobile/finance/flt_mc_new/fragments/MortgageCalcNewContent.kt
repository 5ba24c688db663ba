/*
 * Renders the mortgage calculator screen as one scrolling column: an optional card about a sent
 * request, the calculated rate header, the cost and funds form, the runtime picker, a submit
 * button and a smallprint line. The composable keeps no state of its own. Every value arrives as a
 * parameter, and every edit leaves through a setter callback, so a change appears only once the
 * caller recomposes with new values. valueFormatter turns the offer and the net amount into
 * display text. The result parameter picks a success card, an error card or nothing at the top.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CloseableErrorCard
import at.is24.mobile.android.libcompose.widgets.CloseableSuccessCard
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.HtmlText
import at.is24.mobile.common.extensions.orZero
import at.is24.mobile.finance.calculator.fragments.FinancingRequestSentResult
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.flt_mc_new.composables.FinancingCostsFundsForm
import at.is24.mobile.finance.flt_mc_new.composables.FinancingRuntimeView
import at.is24.mobile.finance.flt_mc_new.composables.MCDesign
import at.is24.mobile.finance.flt_mc_new.composables.MortgageRateHeaderView

import java.util.Locale

import unnamed.Divider

/**
 * Stateless: purchasePrice, equityCapital and financingRuntime shown here are only what the caller
 * passes in.
 */
@Composable
fun MortgageCalcNewContent(
    valueFormatter: (Double?) -> String?,
    calculatedOffer: Double?,
    interest: Double?,
    purchasePrice: Double?,
    equityCapital: Double?,
    additionalCosts: Double?,
    mortgageNetAmount: Double?,
    financingRuntime: FinancingRuntime,
    currentLocale: Locale,
    setPurchasePrice: (Double?) -> Unit,
    setEquityCapital: (Double?) -> Unit,
    onExternalCostsClicked: () -> Unit,
    setFinancingRuntime: (FinancingRuntime) -> Unit,
    onSubmitClicked: () -> Unit,
    isSubmittable: () -> Boolean,
    result: FinancingRequestSentResult? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A null result, the default, falls to the else branch, so no card is shown before a
        // request has been sent.
        when(result) {
            is FinancingRequestSentResult.Success -> CloseableSuccessCard(
                titleResId = R.string.mc_flt_contact_request_sent_success_title,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                // The context is read here because the success text is built with
                // Context.getString and two format arguments.
                val currentContext = LocalContext.current
                // When partners is null or empty, no list markup is built at all.
                val partnerListHtml = if (result.partners.isNullOrEmpty()) "" else {
                    buildString() {
                        append("<ul>")
                        // Each partner adds one list item in iteration order, so two partners give
                        // one ul element holding two li entries.
                        result.partners.forEach(action = { append("<li>${it.name}</li>") })
                        append("</ul>")
                    }
                }
                // The partner list goes in as the first format argument and the e-mail as the
                // second. The string is then rendered as HTML.
                HtmlText(
                    html = currentContext.getString(
                        R.string.mc_flt_contact_request_sent_success_text,
                        partnerListHtml,
                        result.email
                    ),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            is FinancingRequestSentResult.Failure -> CloseableErrorCard(
                titleResId = R.string.mc_flt_contact_request_sent_error_title,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(id = R.string.mc_flt_contact_request_sent_error_text),
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            else -> {/**NOOP**/}
        }

        // A null from valueFormatter becomes an empty string, so the header shows blank text
        // rather than failing.
        MortgageRateHeaderView(valueFormatter(calculatedOffer).orEmpty())
        Divider()
        // Doubles are converted to BigInteger through BigDecimal, which drops the fraction:
        // 250000.75 becomes 250000. Purchase price stays null when unknown, while costs and equity
        // go through orZero first.
        FinancingCostsFundsForm(
            purchasePrice?.toBigDecimal()?.toBigInteger(),
            additionalCosts.orZero().toBigDecimal().toBigInteger(),
            equityCapital.orZero().toBigDecimal().toBigInteger(),
            valueFormatter(mortgageNetAmount).orEmpty(),
            { value -> setPurchasePrice(value.toDouble()) },
            { value -> setEquityCapital(value.toDouble()) },
            onExternalCostsClicked,
            currentLocale
        )
        Divider()
        // Every FinancingRuntime constant is offered, in declaration order.
        val financingRuntimeOptions = FinancingRuntime.values().toList()
        FinancingRuntimeView(
            options = financingRuntimeOptions,
            runtime = financingRuntime,
            onSelectedChanged = { option ->
                if(option != null) {
                    // Null selections are ignored, so the current runtime stays in place.
                    setFinancingRuntime(option)
                }
            }
        )
        // isSubmittable is called during composition, so the enabled state refreshes only when
        // this composable recomposes.
        CosmaTextButton(
            text = stringResource(id = R.string.contacted_entry_cta_button),
            enabled = isSubmittable(),
            onClick = onSubmitClicked,
            modifier = Modifier
                .padding(MCDesign.PADDING)
                .fillMaxWidth()
        )
        // Falls back to a fixed rate when no interest is known
        Text(
            text = stringResource(id = R.string.mortgage_smallprint, interest ?: 1.22),
            modifier = Modifier.padding(MCDesign.PADDING),
            style = CosmaFonts.HINT_DIMMED
        )
    }
}
