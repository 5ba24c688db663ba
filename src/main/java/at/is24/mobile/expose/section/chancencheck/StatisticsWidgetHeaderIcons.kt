/*
 * Builds composable lambdas for the statistics widget header. Each draws a 16 dp icon whose image
 * and tint depend on isLocked. The flag is captured when the lambda is created, so the caller must
 * build a new lambda when the locked state changes.
 */
package at.is24.mobile.expose.section.chancencheck

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors

// Header icon: arrow when locked, location pin otherwise
fun statisticsWidgetHeaderIcon(isLocked: Boolean): @Composable () -> Unit = {
    Icon(
        painter = painterResource(if (isLocked) R.drawable.brand_ic_arrow_right else R.drawable.brand_ic_location),
        contentDescription = "locationIcon",
        modifier = Modifier.size(16.dp),
        tint = if (isLocked) CosmaColors.Charcoal else CosmaColors.BrownGray,
    )
}

// Magnifier icon, shown only when locked
fun statisticsWidgetHeaderLockedIcon(isLocked: Boolean): @Composable () -> Unit = {
    if (isLocked) {
        // When the widget is unlocked the lambda emits nothing, so this header slot stays empty.
        Icon(
            painter = painterResource(R.drawable.brand_ic_magnifier_24),
            contentDescription = "locationIcon",
            modifier = Modifier.size(16.dp),
            tint = CosmaColors.BrownGray,
        )
    }
}
