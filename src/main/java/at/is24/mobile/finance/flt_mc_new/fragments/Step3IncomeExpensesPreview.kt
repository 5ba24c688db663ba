/*
 * Renders Step3IncomeExpensesContent with inert callbacks, loading on, the US locale and sample
 * amounts whose balance is income minus expenses: 600 − 100 = 500.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.Composable
import java.util.Locale

internal val Step3IncomeExpensesPreview = @Composable {
    Step3IncomeExpensesContent(
        income = 600.0,
        expenses = 100.0,
        balance = 500.0,
        formatAmount = { it.toString() },
        onIncomeChange = {},
        onExpensesChange = {},
        onContinueTapped = {},
        isLoading = true,
        locale = Locale.US,
    )
}
