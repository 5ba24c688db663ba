/*
 * Draws a ring chart of three stroked arcs for additional costs, interest costs and purchase
 * price, inside the view's padded bounds. onSizeChanged fits the arcs' oval to the current size,
 * and onDraw paints the arcs one after another, starting at the top and going clockwise, each
 * starting where the last one ended. Nothing is drawn until the caller sets prepared to true.
 * ArcAnimation changes the three sweep angles frame by frame and redraws the view, so the segments
 * grow or shrink smoothly toward new shares.
 */
package at.is24.mobile.expose.section.finance_calculator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.core.content.ContextCompat

internal class FinanceCostsStructureChartView(context: Context, attrs: AttributeSet?) :
  View(context, attrs, 0) {

  /**
   * Holds the shared stroke settings. Each colored paint below copies it, so all arcs get the same
   * anti-aliasing, style and 32px width.
   */
  private val paintTemplate: Paint = Paint()

  private lateinit var paintAdditionalCostsColor: Paint
  private lateinit var paintInterestCostsColor: Paint
  private lateinit var paintPurchasePriceColor: Paint

  /**
   * Stays empty until onSizeChanged runs. The stroke is centred on this oval, so half of its width
   * lies outside it and needs at least 16px of padding to avoid clipping.
   */
  private var rect: RectF = RectF()

  /**
   * Canvas angles run clockwise from 3 o'clock, so 270 degrees is 12 o'clock.
   */
  private var angleZero: Float = 270F

  /**
   * These are sweeps in degrees, not positions. The defaults split the ring into equal thirds that
   * sum to 360, and only ArcAnimation changes them.
   */
  private var angle1 = 120F
  private var angle2 = 120F
  private var angle3 = 120F

  /**
   * Until this is true, onDraw draws nothing.
   */
  var prepared = false

  init {
    paintTemplate.isAntiAlias = true
    paintTemplate.style = Paint.Style.STROKE
    paintTemplate.strokeWidth = 32F
    paintAdditionalCostsColor = Paint(paintTemplate).apply {
      color = ContextCompat.getColor(context, CostStructureItemType.ADDITIONAL_COSTS.colorRes)
    }
    paintInterestCostsColor = Paint(paintTemplate).apply {
      color = ContextCompat.getColor(context, CostStructureItemType.INTEREST_COSTS.colorRes)
    }
    paintPurchasePriceColor = Paint(paintTemplate).apply {
      color = ContextCompat.getColor(context, CostStructureItemType.PURCHASE_PRICE.colorRes)
    }
    // Clears the will-not-draw flag so onDraw is invoked for this view.
    setWillNotDraw(false)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Insets the size by the padding. For example, 200x200 with 20px padding gives the oval (20,
    // 20, 180, 180).
    rect = RectF(
      paddingStart.toFloat(),
      paddingTop.toFloat(),
      w - paddingEnd.toFloat(),
      h - paddingBottom.toFloat()
    )
  }

  override fun onDraw(canvas: Canvas?) {
    if (prepared && canvas != null) {
      // Passing false for useCenter draws only the arc stroke, not a wedge to the centre. With
      // sweeps 90, 60 and 210, the arcs cover 270 to 360, 360 to 420 and 420 to 630 degrees.
      canvas.drawArc(
        rect,
        angleZero,
        angle1,
        false,
        paintAdditionalCostsColor
      )
      canvas.drawArc(
        rect,
        angleZero + angle1,
        angle2,
        false,
        paintInterestCostsColor
      )
      canvas.drawArc(
        rect,
        angleZero + angle1 + angle2,
        angle3,
        false,
        paintPurchasePriceColor
      )
    } else {
      // This path is taken before prepared is set, so the ring stays invisible.
      super.onDraw(canvas)
    }
  }

  /**
   * Takes target sweeps. The start values are read from the view when the animation is
   * initialized, so a new animation picks up from whatever angles are currently shown.
   */
  internal class ArcAnimation(
    private val view: FinanceCostsStructureChartView,
    private val angle1: Float,
    private val angle2: Float,
    private val angle3: Float
  ) : Animation() {
    private var start1 = 0f
    private var start2 = 0f
    private var start3 = 0f

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
      super.initialize(width, height, parentWidth, parentHeight)
      start1 = view.angle1
      start2 = view.angle2
      start3 = view.angle3
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
      // Interpolates from the angles at the start of the animation; at interpolatedTime 1 it
      // equals the target exactly.
      view.angle1 = start1 + (angle1 - start1) * interpolatedTime
      view.angle2 = start2 + (angle2 - start2) * interpolatedTime
      view.angle3 = start3 + (angle3 - start3) * interpolatedTime
      // Requests a redraw for every frame. The change is only visible once prepared is true.
      view.invalidate()
    }
  }
}
