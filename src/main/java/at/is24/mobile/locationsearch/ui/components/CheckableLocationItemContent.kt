/*
 * Holds one location's checked flag and a change callback, and draws them as a checkbox when
 * invoked inside a composable.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.runtime.Composable
import at.is24.mobile.android.libcompose.widgets.CosmaCheckbox
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData

class CheckableLocationItemContent(
    private val data: CheckableLocationData,
    private val onCheckedChange: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CosmaCheckbox(
            checked = data.checked,
            onCheckedChange = { onCheckedChange(!data.checked) },
        )
    }
}
