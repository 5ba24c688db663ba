/*
 * Maps a solvency view state to one line of text. The positive string gets the solvency threshold,
 * the negative string gets the affordable monthly expenses run through the current locale's
 * currency formatter, and the undone string takes no argument.
 */
package at.is24.mobile.expose.section.chancencheck

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import androidx.compose.ui.platform.LocalContext
import at.is24.mobile.util.StringUtils

/** The solvency check's result for a rented listing (for Plus members); the other states draw nothing. */
@Composable
fun SolvencyWidget(state: SolvencyViewState) {
    // The currency formatter and resources are read from LocalContext only in the negative branch.
    when (state) {
        is SolvencyViewState.Positive -> Text(stringResource(R.string.expose_solvency_positive, state.solvencyThreshold))
        is SolvencyViewState.Negative ->
            Text(stringResource(R.string.expose_solvency_negative, LocalContext.current.let { StringUtils.getCurrencyFormatterForCurrentLocale(it).formatWithSign(it.resources, state.affordableMonthlyExpenses) }))
        is SolvencyViewState.Undone -> Text(stringResource(R.string.expose_solvency_undone))
        else -> {}
    }
}
