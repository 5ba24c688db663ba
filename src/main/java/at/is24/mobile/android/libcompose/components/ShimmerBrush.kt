/*
 * Builds the loading placeholder's animated linear gradient: the flag picks the colour list and an
 * infinite transition moves the gradient's end point.
 */
package at.is24.mobile.android.libcompose.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

/**
 * The loading placeholder's gradient. It sweeps while showProgramaticShimmer is set, and is
 * transparent otherwise.
 */
@Composable
fun shimmerBrush(showProgramaticShimmer: Boolean = true): LinearGradient {
  val colors = if (showProgramaticShimmer) {
    listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0))
  } else {
    listOf(Color.Transparent, Color.Transparent)
  }
  // The end point runs from 0 to 1000 px on both axes in 800 ms, then back again. The transition
  // runs even with transparent colours, where it has no visible effect.
  val offset by rememberInfiniteTransition(label = "shimmer").animateFloat(
    initialValue = 0f,
    targetValue = 1000f,
    animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
    label = "shimmer"
  )
  // The cast relies on Brush.linearGradient building a LinearGradient. When offset is 0, start and
  // end are both the origin.
  return Brush.linearGradient(colors, start = Offset.Zero, end = Offset(offset, offset)) as LinearGradient
}
