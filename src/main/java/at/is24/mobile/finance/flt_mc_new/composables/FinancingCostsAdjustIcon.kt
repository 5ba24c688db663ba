/*
 * Shows the filled right-arrow Material icon, the same vector as ContactDetailsSelectIcon, but
 * with the hard-coded accessibility text "Adjust".
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable

@Composable
internal fun FinancingCostsAdjustIcon() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowRight,
        contentDescription = "Adjust"
    )
}
