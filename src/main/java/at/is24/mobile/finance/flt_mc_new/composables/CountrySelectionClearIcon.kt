/*
 * Shows the filled Clear Material icon with a hard-coded English content description instead of a
 * localized resource.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

@Composable
internal fun CountrySelectionClearIcon() {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = "Clear"
    )
}
