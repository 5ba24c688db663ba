/*
 * Defines a composable that draws the Material filled Close vector icon, with "closeIcon" as its
 * accessibility content description.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal val Step4CloseIcon = @Composable {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "closeIcon",
    )
}
