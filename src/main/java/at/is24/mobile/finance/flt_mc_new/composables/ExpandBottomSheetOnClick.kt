/*
 * Click handler that opens a modal bottom sheet, choosing half-expanded when the sheet supports
 * that state and fully expanded otherwise.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandBottomSheetOnClick(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // animateTo suspends, so it runs in a launched coroutine and invoke returns at once.
        scope.launch {
            bottomSheetState.animateTo(
                if (bottomSheetState.hasHalfExpandedState) {
                    ModalBottomSheetValue.HalfExpanded
                } else {
                    ModalBottomSheetValue.Expanded
                },
            )
        }
    }
}
