/*
 * Draws a path scaled to fill the current draw area, filled with a tint and given a dark gray drop
 * shadow. It works as a DrawScope lambda. Each call moves the path so its bounds start at the
 * area's top-left corner, then scales it uniformly through the path's own matrix, then paints it
 * with a shadow layer. The shadow's radius and offsets are read from the shared refs at draw time.
 */
package at.is24.mobile.expose.ui.components

import android.graphics.Paint

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toArgb

import kotlin.jvm.internal.Ref
import kotlin.math.min

private class ShadowDrawBlock(
    private val path: AndroidPath,
    private val paint: Paint,
    private val tint: Color,
    private val radiusInPx: Ref.FloatRef,
    private val dx: Ref.FloatRef,
    private val dy: Ref.FloatRef,
    private val shadowAlpha: Float
) : (DrawScope) -> Unit {

  override fun invoke(drawScope: DrawScope) {
    val rect = drawScope.drawContext.size.toRect()
    // The bounds are read before the move; the move changes their position but not their size, so
    // the scale below still holds.
    val bounds = path.getBounds()

    // Shift the path so its bounds start at the top-left corner of the rect. This ensures the
    // path occupies the area specified in the rect object
    path.translate(Offset(rect.left - bounds.left, rect.top - bounds.top))

    // Taking the smaller ratio keeps the aspect ratio and fits both sides, e.g. a 100x50 area and
    // 20x20 bounds give min(2.5, 5) = 2.5.
    val scale = min((rect.bottom - rect.top) / (bounds.bottom - bounds.top), (rect.right - rect.left) / (bounds.right - bounds.left))

    // Apply scaling to the path
    val scalingMatrix = Matrix()
    scalingMatrix.scale(scale, scale)

    // The path's matrix is created and stored on first use, then reused on later draws.
    val matrix = path.mMatrix ?: android.graphics.Matrix().also {
      path.mMatrix = it
    }
    matrix.setFrom(scalingMatrix)
    path.internalPath.transform(path.mMatrix!!)

    drawScope.drawContext.canvas
      .apply {
        paint.color = tint.toArgb()

        // Reading the refs here means that a change to them shows up on the next draw without
        // building a new block.
        paint.setShadowLayer(
          radiusInPx.element,
          dx.element,
          dy.element,
          Color.DarkGray.copy(alpha = shadowAlpha).toArgb()
        )

        drawPath(path, paint.asComposePaint())
      }
  }
}
