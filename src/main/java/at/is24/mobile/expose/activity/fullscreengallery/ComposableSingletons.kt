/*
 * Holds one composable lambda, created once and reused on every access, that draws the filled
 * Close icon tinted white with the content description "closeIcon", so callers can pass the same
 * instance into composition each time.
 */
package at.is24.mobile.expose.activity.fullscreengallery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$FullScreenGalleryWidgetKt` {
    val lambda_1: ComposableLambda =
        composableLambdaInstance(719302539, false) @Composable {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "closeIcon",
                tint = Color.White,
            )
        }
}
