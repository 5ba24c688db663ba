/*
 * Builds the label for a financing runtime by putting its years, as text, into a string resource.
 * It must be called from composition.
 */
package at.is24.mobile.expose.section.fincalc

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import at.is24.android.R
import at.is24.mobile.finance.data.FinancingRuntime

internal val FinancingRuntimeLabel: @Composable (FinancingRuntime) -> String = { runtime ->
  stringResource(R.string.finquest_budgetcalc_runtime_label, runtime.years.toString())
}
