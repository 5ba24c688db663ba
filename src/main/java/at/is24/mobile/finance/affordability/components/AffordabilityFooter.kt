/*
 * Renders the affordability footer: a centered headline giving the maximum purchase price, then a
 * full-width text button that invokes onSearchNowClick. The price is formatted with a currency
 * formatter for the current locale. A missing price is shown as a placeholder. The headline
 * switches to the danger color when isMonthlyLoanTooHigh is true and otherwise keeps the inherited
 * text color.
 */
package at.is24.mobile.finance.affordability.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.bold
import at.is24.mobile.android.libcompose.commons.locale
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.util.StringUtils

@Composable
public fun AffordabilityFooter(
    priceBuy: Int?,
    onSearchNowClick: () -> Unit,
    isMonthlyLoanTooHigh: Boolean,
    modifier: Modifier = Modifier,
) {
    val currencyFormatter = StringUtils.getCurrencyFormatterForLocale(locale())

    Column(
        modifier = modifier.background(Color.White).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.affordability_calculation_maxPurchasePrice))
                append(' ')
                // When priceBuy is null, a bold "--" stands in for the amount, so the euro sign
                // and asterisk still follow it.
                priceBuy?.let { bold(currencyFormatter.format(it)) } ?: bold("--")
                bold(" \u20ac*")
            },
            style = CosmaTypography.headlineSmall,
            textAlign = TextAlign.Center,
            color = if (isMonthlyLoanTooHigh) CosmaColors.Danger else Color.Unspecified,
            modifier = Modifier.fillMaxWidth(),
        )

        val ctaText = stringResource(id = R.string.affordability_cta)
        val ctaModifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()

        CosmaTextButton(
            text = ctaText,
            onClick = onSearchNowClick,
            modifier = ctaModifier.padding(horizontal = CosmaPadding.DEFAULT_GAP),
        )
    }
}
