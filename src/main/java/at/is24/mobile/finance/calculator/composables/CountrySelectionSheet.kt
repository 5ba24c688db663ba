/*
 * Raises the shared flag first and then suspends until the sheet has been shown, so callers must
 * invoke it from a coroutine.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showCountrySelection(
    bottomSheetState: SheetState,
    openCountrySelection: MutableState<Boolean>,
) {
    openCountrySelection.value = true
    bottomSheetState.show()
}
