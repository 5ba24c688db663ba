/*
 * Resolves a string resource id against the current configuration and shows it as a Material Text.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun ContactDetailsLabel(@StringRes resId: Int) {
    Text(text = stringResource(resId))
}
