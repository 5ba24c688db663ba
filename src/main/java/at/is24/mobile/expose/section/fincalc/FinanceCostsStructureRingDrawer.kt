/*
 * Draws a ring of three consecutive arcs, for additional costs, interest costs and purchase price,
 * scaled to the current drawing area. The sweeps come from three State<Float> values read on every
 * invoke, so each draw uses their latest values. Preview mode adds two blue diagonals first. The
 * canvas is inset by a margin before the arcs are drawn, and the inset is undone afterwards.
 */
package at.is24.mobile.expose.section.fincalc

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

import kotlin.jvm.internal.Lambda

class FinanceCostsStructureRingDrawer : Lambda<Unit>, (DrawScope) -> Unit {
  private val isPreview: Boolean
  private val paintAdditionalCostsColor: Color
  private val paintInterestCostsColor: Color
  private val paintPurchasePriceColor: Color
  private val angle1Delegate: State<Float>
  private val angle2Delegate: State<Float>
  private val angle3Delegate: State<Float>

  constructor(
    isPreview: Boolean,
    paintAdditionalCostsColor: Color,
    paintInterestCostsColor: Color,
    paintPurchasePriceColor: Color,
    angle1Delegate: State<Float>,
    angle2Delegate: State<Float>,
    angle3Delegate: State<Float>,
  ) : super(1) {
    this.isPreview = isPreview
    this.paintAdditionalCostsColor = paintAdditionalCostsColor
    this.paintInterestCostsColor = paintInterestCostsColor
    this.paintPurchasePriceColor = paintPurchasePriceColor
    this.angle1Delegate = angle1Delegate
    this.angle2Delegate = angle2Delegate
    this.angle3Delegate = angle3Delegate
  }

  override operator fun invoke(drawScope: DrawScope) {
    val totalWidth = drawScope.size.width
    val totalHeight = drawScope.size.height
    if (isPreview) {
      drawScope.drawLine(
        color = Color.Blue,
        start = Offset(totalWidth, 0.0f),
        end = Offset(0.0f, totalHeight),
      )
      drawScope.drawLine(
        color = Color.Blue,
        start = Offset(0.0f, 0.0f),
        end = Offset(totalWidth, totalHeight),
      )
    }
    // The ring's box is 90% of the drawing size. For example, a 200x200 area gives a 180x180 box.
    val sizeScaleFactor = 0.9f
    val strokeStyle =
      Stroke(
        width = 32.0f,
      )
    val size =
      drawScope.size.times(
        sizeScaleFactor,
      )
    val context = drawScope.drawContext
    // The margin is half the leftover width, e.g. (200 - 180) / 2 = 10, applied on all four sides.
    // Only the width is used, so the vertical inset also follows the width.
    val margin = (totalWidth.minus(size.width)).div(
      other = 2,
    )
    val transform = context.transform
    // In Compose, angles grow clockwise from the 3 o'clock position, so 270 degrees starts the
    // ring at the top.
    val start = 270.0f
    transform.inset(
      margin,
      margin,
      margin,
      margin,
    )
    // The finally block removes the inset even if a draw call throws, so later drawing in the same
    // scope is not shifted.
    try {
      drawScope.drawArc(
        color = paintAdditionalCostsColor,
        startAngle = start,
        sweepAngle = angle1Delegate.value,
        useCenter = false,
        topLeft = Offset.Zero,
        size = size,
        style = strokeStyle,
      )
      // Each arc starts where the previous one ended. For example, sweeps of 40, 100 and 220 give
      // starts of 270, 310 and 410 (the same as 50).
      drawScope.drawArc(
        color = paintInterestCostsColor,
        startAngle = start.plus(
          angle1Delegate.value,
        ),
        sweepAngle = angle2Delegate.value,
        useCenter = false,
        topLeft = Offset.Zero,
        size = size,
        style = strokeStyle,
      )
      drawScope.drawArc(
        color = paintPurchasePriceColor,
        startAngle = start.plus(
          angle1Delegate.value,
        ).plus(
          angle2Delegate.value,
        ),
        sweepAngle = angle3Delegate.value,
        useCenter = false,
        topLeft = Offset.Zero,
        size = size,
        style = strokeStyle,
      )
    } finally {
      // Negative insets restore the bounds exactly as they were before the earlier inset.
      val transform = context.transform
      transform.inset(
        -margin,
        -margin,
        -margin,
        -margin,
      )
    }
  }
}
