/*
 * Renders the affordability calculator screen: a scrolling column with a header, three sliders for
 * own funds, monthly income and monthly loan rate, a calculation sample and small print, above a
 * footer that stays in place. Each input arrives as a nullable value with a default fallback, and
 * each slider hands its final value to its own callback, so the caller has to recompute data and
 * pass it back before the texts change. The loan-too-high flag in data turns the loan description
 * and slider red and is also given to the footer.
 */
package at.is24.mobile.finance.affordability.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.bold
import at.is24.mobile.android.libcompose.commons.locale
import at.is24.mobile.android.libcompose.commons.toAnnotatedString
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.finance.affordability.AffordabilityData
import at.is24.mobile.util.StringUtils
import kotlin.math.roundToInt

@Composable
fun AffordabilityContent(
    data: AffordabilityData?,
    equityCapital: Double?,
    monthlyIncome: Double?,
    monthlyLoanCost: Double?,
    onGetFinancingClick: () -> Unit = {},
    onSearchNowClick: () -> Unit = {},
    onEquityCapitalChanged: (Int) -> Unit = {},
    onMonthlyIncomeChanged: (Int) -> Unit = {},
    onMonthlyLoanCostChanged: (Int) -> Unit = {},
    scrollState: ScrollState = rememberScrollState()
) {
    // Both sides come from the same scrollState that drives the column below. If the content fits
    // without scrolling, value and maxValue are both 0, so the end counts as reached and the
    // footer draws no shadow.
    val endReached: State<Boolean> = remember {
        derivedStateOf {
            scrollState.value == scrollState.maxValue
        }
    }

    // Comparing with true treats a null data object and a null flag alike as false.
    val isMonthlyLoanToHigh = data?.isMonthlyLoanToHigh == true

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this column all the height the footer leaves over, so only the content
        // scrolls and the footer stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CosmaPadding.DEFAULT_GAP, CosmaPadding.ONE_AND_A_HALF_GAP),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.affordability_header),
                style = CosmaTypography.displayLarge
            )

            SectionsDivider()

            TitleDescriptionInputSlider(
                title = stringResource(R.string.affordability_ownfunds),
                description = stringResource(R.string.affordability_ownfunds_descr).toAnnotatedString(),
                initialValue = (equityCapital ?: 100_000.0).roundToInt(),
                sliderRange = 0..500_000,
                onValueChangeFinished = onEquityCapitalChanged,
            )

            SectionsDivider()

            TitleDescriptionInputSlider(
                title = stringResource(R.string.affordability_income),
                description = stringResource(R.string.affordability_income_descr).toAnnotatedString(),
                initialValue = (monthlyIncome ?: 3_000.0).roundToInt(),
                sliderRange = 0..10_000,
                onValueChangeFinished = onMonthlyIncomeChanged
            )

            SectionsDivider()

            val euroFormat = StringUtils.getCurrencyFormatterForLocale(locale())

            TitleDescriptionInputSlider(
                title = stringResource(R.string.affordability_mortgagerate),
                description = buildAnnotatedString {
                    // Everything from the push onward is drawn in the danger colour, including the
                    // bold amount, until the matching pop.
                    if (isMonthlyLoanToHigh) {
                        pushStyle(SpanStyle(color = CosmaColors.Danger))
                    }
                    append(stringResource(R.string.affordability_mortgagerate_descr_pt1))
                    // A missing maximum rate is shown as 0. The euro sign is appended after the
                    // formatted number, with spaces keeping it apart from the text around it.
                    bold(" ${euroFormat.format(data?.maxMonthlyLoanRate ?: 0)} \u20ac ")
                    append(stringResource(R.string.affordability_mortgagerate_descr_pt2))
                    // The pop must run under the same condition as the push, or the builder would
                    // pop a style that was never pushed.
                    if (isMonthlyLoanToHigh)
                        pop()
                },
                initialValue = (monthlyLoanCost ?: 1_200.0).roundToInt(),
                sliderRange = 0..(monthlyIncome ?: 3_000.0).roundToInt(),
                onValueChangeFinished = onMonthlyLoanCostChanged,
                isSliderColorRed = isMonthlyLoanToHigh
            )

            SectionsDivider()

            CalculationSample(data = data, onGetFinancingClick = onGetFinancingClick)

            SectionsDivider()

            // The formatter is fixed to exactly two decimals, so a rate of 3.5 prints as 3.50 with
            // the locale's decimal separator, and a missing rate prints as zero in the same form.
            val interestRate = StringUtils.getDecimalFormatterForLocale(locale()).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }.format(data?.interestRate ?: 0.00)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CosmaPadding.DEFAULT_GAP),
                text = stringResource(R.string.affordability_smallprint, interestRate),
                style = CosmaTypography.bodyMedium
            )
        }

        // The footer stays below the scrolling content and casts a shadow until the end is reached
        AffordabilityFooter(
            priceBuy = data?.maxPurchasePrice,
            onSearchNowClick = onSearchNowClick,
            isMonthlyLoanTooHigh = isMonthlyLoanToHigh,
            modifier = Modifier
                .shadow(elevation = if (!endReached.value) 12.dp else 0.dp)
        )
    }
}

/**
 * Draws an 8 dp band across the full width, filled with the Concrete colour, to separate the
 * sections.
 */
@Composable
fun SectionsDivider() {
    Divider(
        modifier = Modifier
            .height(8.dp)
            .fillMaxWidth()
            .background(CosmaColors.Concrete)
    )
}
