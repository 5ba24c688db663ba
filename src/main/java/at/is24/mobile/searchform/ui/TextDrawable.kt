/*
 * Draws one string as a Drawable, using an anti-aliased fill paint with right alignment, and
 * serves as the unit label in the range fields. Alpha and colour filter are passed on to the
 * paint. Opacity is always reported as translucent.
 */
package at.is24.mobile.searchform.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TextDrawable(
  private val text: String,
  textSize: Float,
  color: Int
) : Drawable() {

  private val paint = Paint()
  private val fontBounds: Paint.FontMetrics

  init {
    paint.color = color
    paint.textSize = textSize
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.textAlign = Paint.Align.RIGHT
    // The font metrics are read after the text size is set, so the baseline offset in draw matches
    // that size.
    fontBounds = paint.fontMetrics
  }

  override fun draw(canvas: Canvas) {
    // With right alignment at x = 0, the text ends at the drawable's origin and extends to the
    // left; its baseline sits at the font's bottom offset.
    canvas.drawText(text, 0f, fontBounds.bottom, paint)
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.setColorFilter(colorFilter)
  }

  @Deprecated("Deprecated in Java", ReplaceWith("0", "android.graphics.PixelFormat"))
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
