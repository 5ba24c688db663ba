/*
 * Draws one location's three-state selection as a tri-state checkbox and turns a click into a
 * single boolean request passed to the callback.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState
import at.is24.mobile.android.libcompose.widgets.CosmaTriStateCheckbox
import at.is24.mobile.locationsearch.ui.data.ToggleableLocationWithRelated

class ToggleableLocationItemContent(
    private val related: ToggleableLocationWithRelated,
    private val onCheckedChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CosmaTriStateCheckbox(
            state = related.toggleableState,
            onClick = { onCheckedChange(related.toggleableState != ToggleableState.On) },
        )
    }
}
