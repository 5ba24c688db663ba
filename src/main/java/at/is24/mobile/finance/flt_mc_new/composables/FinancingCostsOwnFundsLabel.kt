/*
 * Renders a plain Text with the localized own-funds label string, taking all styling from the
 * ambient theme.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

@Composable
internal fun FinancingCostsOwnFundsLabel() {
    Text(
        text = stringResource(id = R.string.finquest_budgetcalc_own_funds)
    )
}
