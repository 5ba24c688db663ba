/*
 * Shows the filled right-arrow Material icon with the hard-coded English content description
 * "Select" instead of a string resource.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable

@Composable
internal fun ContactDetailsSelectIcon() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowRight,
        contentDescription = "Select"
    )
}
