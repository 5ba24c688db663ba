/*
 * Composable lambda that emits no UI, serving as empty slot content.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.Composable

internal val Step0LoadingEmptyContent = @Composable {}
