/*
 * Fills the draw area with the given gradient as a rectangle with 6 px rounded corners, as the
 * placeholder bar background.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.DrawScope

internal data class PlaceholderBrush(private val brush: LinearGradient) : (DrawScope) -> Unit {

  override fun invoke(drawScope: DrawScope) {
    drawScope.drawRoundRect(brush = brush, cornerRadius = CornerRadius(x = 6f))
  }
}
