/*
 * Composable lambda that draws the brand percent drawable as an Icon, giving screen readers "%" as
 * its content description.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import at.is24.android.R

internal val Step1AdditionalCostsPercentIconContent = @Composable {
    Icon(
        painter = painterResource(R.drawable.brand_ic_percent),
        contentDescription = "%",
    )
}
