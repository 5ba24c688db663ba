/*
 * Holds a single map-enlarge icon composable in an object, so the lambda is created once and
 * carries its content description.
 */
package at.is24.mobile.expose.section.location

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import at.is24.android.R

internal object ComposableSingletons {
    // Icon shown on the map to enlarge it
    val expandMapIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.expose_ic_map_enlarge),
            "expand map"
        )
    }
}
