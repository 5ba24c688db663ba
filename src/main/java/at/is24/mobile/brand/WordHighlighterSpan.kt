/*
 * Draws a run of text on top of a tinted highlighter drawable, after applying its own style and
 * text colour to the paint. The text layout calls getSize before draw. getSize stores the measured
 * width, and a padding equal to the width of one space, in fields that draw then reads to choose
 * and size the drawable. The drawable is held only through a weak reference, so it is reloaded if
 * it has been collected.
 */
package at.is24.mobile.brand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.graphics.withClip
import androidx.core.graphics.withTranslation

import at.is24.android.R

import java.lang.ref.WeakReference

class WordHighlighterSpan(
    private val context: Context,
    @ColorInt foregroundColor: Int,
    @ColorInt private val highlightColor: Int,
    @StyleRes style: Int,
) : ReplacementSpan() {
    private val styleSpan = StyleSpan(style)
    private val foregroundColorSpan = ForegroundColorSpan(foregroundColor)
    /**
     * Uninitialised until the first draw; a cleared reference also leads to a new drawable being
     * chosen by width.
     */
    private lateinit var drawableRef: WeakReference<Drawable>
    private var width: Int = 0
    private var height: Int = 0
    private var padding: Int = 0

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
        if (paint is TextPaint) {
            styleSpan.updateDrawState(paint)
            foregroundColorSpan.updateDrawState(paint)
        }

        height = bottom - top

        // Widens the clip by the padding on every side so the drawable's overhang beyond the text
        // is not cut off.
        val clipRect = canvas.clipBounds.apply {
            inset(-padding, -padding)
        }

        val drawable = if (::drawableRef.isInitialized) {
            drawableRef.get()
        } else {
            null
        } ?: when {
            width > context.resources.getDimensionPixelSize(R.dimen.brandHighlighterWidthBig) -> context.getDrawable(R.drawable.brand_highlighter_big)
            width > context.resources.getDimensionPixelSize(R.dimen.brandHighlighterWidthMedium) -> context.getDrawable(R.drawable.brand_highlighter_medium)
            else -> context.getDrawable(R.drawable.brand_highlighter_small)
        }!!

        // Extends the drawable one padding past each side of the text and gives it the full line
        // height.
        drawable.setBounds(-padding, 0, width + padding, height)
        drawable.setTint(highlightColor)
        drawableRef = WeakReference(drawable)

        // The bounds bottom equals height, so this offset equals top. For example, top 10 and
        // bottom 40 give height 30 and an offset of 10, which moves the drawable down to the
        // line's top.
        val boundOffsetFix = (bottom - drawable.bounds.bottom).toFloat()

        canvas.withTranslation(x = x, y = boundOffsetFix) {
            withClip(clipRect) { drawable.draw(canvas) }
        }

        // Text is drawn after the drawable so it appears above the highlight.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        if (paint is TextPaint) {
            styleSpan.updateDrawState(paint)
            foregroundColorSpan.updateDrawState(paint)
        }

        // The returned width is the text width only; the padding overhangs it, and font metrics
        // are left unchanged.
        width = paint.measureText(text, start, end).toInt()
        padding = paint.measureText(" ", 0, 1).toInt()
        return width
    }
}
