/*
 * Defines a composable that draws the brand euro drawable as an icon, announcing "€" as its
 * accessibility content description.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import at.is24.android.R

internal val Step3ExpensesEuroIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.brand_ic_euro),
        contentDescription = "€",
    )
}
