/*
 * Defines a composable that shows the finquest_budget_expenses string resource as a plain text
 * label.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

internal val Step3ExpensesLabel = @Composable {
    Text(
        text = stringResource(id = R.string.finquest_budget_expenses),
    )
}
