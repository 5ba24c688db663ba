/*
 * Identical in body to FinancingCostsEuroIcon: the same euro drawable and description, exposed as
 * a separate composable.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import at.is24.android.R

@Composable
internal fun FinancingCostsEuroIconAlt() {
    Icon(
        painter = painterResource(id = R.drawable.brand_ic_euro),
        contentDescription = "€"
    )
}
