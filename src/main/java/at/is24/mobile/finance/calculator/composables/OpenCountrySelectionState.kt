/*
 * Creates the country-sheet flag, starting false, that showCountrySelection raises; without
 * remember, each call returns a fresh state.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal fun openCountrySelectionState(): MutableState<Boolean> =
    mutableStateOf(false)
