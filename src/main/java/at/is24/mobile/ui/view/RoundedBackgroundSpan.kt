/*
 * Draws a span's text on a filled rounded rectangle with a darker outline, using its own text
 * colour and text size instead of the line's. getSize and draw both measure the text with a copy
 * of the paint set to mTextSize and add paddingX on each side. Because both use the same sum, the
 * width reserved for the span matches the box that draw paints. Working on a copy leaves the
 * caller's paint unchanged for the rest of the line.
 */
package at.is24.mobile.ui.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import androidx.core.graphics.ColorUtils

import at.is24.android.R

import kotlin.math.roundToInt

class RoundedBackgroundSpan(
  private val mBackgroundColor: Int,
  private val mTextColor: Int,
  resources: Resources,
) : ReplacementSpan() {
  private val radius: Float = resources.getDimensionPixelSize(R.dimen.badge_chip_border_radius).toFloat()
  private val drawStroke: Boolean = true
  private val paddingX: Float = resources.getDimensionPixelSize(R.dimen.half_gap).toFloat()
  private val mTextSize: Float = resources.getDimensionPixelSize(R.dimen.font_size_h2).toFloat()
  private val offsetY: Float = resources.getDimensionPixelSize(R.dimen.size_xxs).toFloat()

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint,
  ) {
    val paint2 = Paint(paint)
    paint2.color = mBackgroundColor

    // The box starts one pixel right of x, while the text below starts a full paddingX right of x.
    val left = x + 1f

    paint2.textSize = mTextSize
    val textSize = paint2.measureText(text.subSequence(start, end).toString())
    // For example, 40px of text and a paddingX of 8 give right = left + 56, the same width getSize
    // reports.
    val right = (textSize + paddingX + paddingX).roundToInt() + left

    // offsetY extends the box above the line top and below the line bottom.
    val rect = RectF(left, top - offsetY, right, bottom + offsetY)
    canvas.drawRoundRect(rect, radius, radius, paint2)

    if (drawStroke) {
      paint2.style = Paint.Style.STROKE
      // The outline is the background colour blended 20% toward black.
      paint2.color = ColorUtils.blendARGB(mBackgroundColor, Color.BLACK, 0.2f)
      canvas.drawRoundRect(rect, radius, radius, paint2)
    }

    // The stroke pass changed the style, so FILL must be set back before the text is drawn.
    paint2.style = Paint.Style.FILL
    paint2.color = mTextColor
    paint2.textSize = mTextSize
    canvas.drawText(text, start, end, x + paddingX, y.toFloat(), paint2)
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?,
  ): Int {
    val paint2 = Paint(paint)
    paint2.textSize = mTextSize
    // fm is never changed, so the line metrics stay those of the surrounding text.
    return (paint2.measureText(text.subSequence(start, end).toString()) + paddingX + paddingX).roundToInt()
  }
}
