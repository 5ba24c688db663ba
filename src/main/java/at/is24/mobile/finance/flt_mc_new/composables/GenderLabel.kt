/*
 * Composable label function that resolves each Gender to its localized text through the value's
 * resource id.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.mobile.user.Gender

val GenderLabel: @Composable (Gender) -> String = { stringResource(it.resId) }
