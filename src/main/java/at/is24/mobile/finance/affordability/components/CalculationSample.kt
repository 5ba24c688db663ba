/*
 * Renders a sample affordability calculation: a header, four rows that each show a label, a
 * description and an amount taken from a nullable AffordabilityData, an animated block, and a
 * full-width button. CalculationSample reads each amount and hands it to CalculationSampleSection,
 * which formats it with the current locale's currency formatter. One flag both reveals the
 * animated block and disables the button, so the button can only be clicked while the block is
 * hidden.
 */
package at.is24.mobile.finance.affordability.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.locale
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.android.libcompose.widgets.CosmaSecondaryButton
import at.is24.mobile.finance.affordability.AffordabilityData
import at.is24.mobile.util.StringUtils

@Composable
fun CalculationSample(
  data: AffordabilityData?,
  onGetFinancingClick: () -> Unit,
) {
  // A null data or a null flag counts as false, so with no data the block stays hidden and the
  // button stays enabled.
  val isMonthlyLoanToHigh = data?.isMonthlyLoanToHigh == true
  Column(
    modifier = Modifier
      .padding(all = CosmaPadding.DEFAULT_GAP)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(id = R.string.affordability_calculation_header),
      style = CosmaTypography.headlineSmall,
    )
    // While data is null every section receives a null value and shows a question mark instead of
    // an amount.
    CalculationSampleSection(
      title = stringResource(id = R.string.affordability_calculation_additionalcosts),
      description = stringResource(id = R.string.affordability_calculation_additionalcosts_descr),
      value = data?.additionalCosts,
    )
    CalculationSampleSection(
      title = stringResource(id = R.string.affordability_calculation_financingrequirements),
      description = stringResource(id = R.string.affordability_calculation_financingrequirements_descr),
      value = data?.financingRequirements,
    )
    CalculationSampleSection(
      title = stringResource(id = R.string.affordability_calculation_creditcosts),
      description = stringResource(id = R.string.affordability_calculation_creditcosts_descr),
      value = data?.creditCosts,
    )
    CalculationSampleSection(
      title = stringResource(id = R.string.affordability_calculation_chosenMonthlyLoanRate),
      description = stringResource(id = R.string.affordability_calculation_chosenMonthlyLoanRate_descr),
      value = data?.chosenMonthlyLoanRate,
    )
    // Animates the content in and out whenever the flag changes, instead of switching it abruptly.
    AnimatedVisibility(
      visible = isMonthlyLoanToHigh,
      content = `lambda-1`,
    )
    // Enabled is the negation of the same flag, so the click callback cannot fire while the
    // animated block is visible.
    CosmaSecondaryButton(
      text = stringResource(id = R.string.affordability_calculation_cta),
      onClick = onGetFinancingClick,
      modifier = Modifier
        .padding(top = CosmaPadding.DEFAULT_GAP)
        .fillMaxWidth(),
      enabled = !isMonthlyLoanToHigh,
    )
  }
}

@Composable
fun CalculationSampleSection(
  title: String,
  description: String,
  value: Int?,
) {
  // The formatter is fetched again on each recomposition of the section, so it follows the
  // composition's current locale.
  val format = StringUtils.getCurrencyFormatterForLocale(locale())
  Row(
    modifier = Modifier
      .padding(top = CosmaPadding.DEFAULT_GAP)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The weight makes this column take all width the amount leaves free, so long descriptions
    // wrap instead of pushing the amount out of the row.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = title,
        fontWeight = FontWeight.Bold,
      )
      Text(
        text = description,
        modifier = Modifier.padding(top = 2.dp),
      )
    }
    // A null value renders as "? €*"; otherwise the formatter's output is shown with " €*"
    // appended as a fixed suffix.
    Text(
      text = "${value?.let { format.format(value) } ?: "?"} €*",
      modifier = Modifier.padding(start = CosmaPadding.HALF_GAP),
      fontWeight = FontWeight.Bold,
    )
  }
}
