/*
 * Composable label function that resolves each Occupation to its localized text via the value's
 * resource id.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.mobile.finance.data.Occupation

val OccupationLabel: @Composable (Occupation) -> String = {
    stringResource(id = it.resId)
}
