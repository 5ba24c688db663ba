/*
 * Draws the text into an offscreen layer and then erases the trailing 40% of the last line's width
 * with a gradient in DST_OUT mode, so that strip fades from fully visible to gone. For
 * right-to-left paragraphs the strip sits on the left and the gradient is flipped. shouldFade
 * turns the effect off, and with forceFace false the effect is skipped when the strip lies outside
 * the padded, scrolled viewport. The rect, matrix and path fields are reused on every draw.
 */
package at.is24.mobile.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that fades out the end of its last line.
 */
public class FadingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    private val shader: LinearGradient
    private val drawRect: RectF = RectF()
    private val paint: Paint
    private val realRect: Rect = Rect()
    private val shadematrix: Matrix = Matrix()
    private val selection: Path = Path()

    var forceFace: Boolean = true
    var shouldFade: Boolean = true

    init {
        // A gradient one unit wide, running from transparent to black, which onDraw scales to the
        // strip. Under DST_OUT, black erases the text beneath it and transparent keeps it.
        shader = LinearGradient(0f, 0f, 1f, 0f, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        paint = Paint()
        paint.shader = shader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onDraw(canvas: Canvas) {
        if (!shouldFade || layout == null) {
            super.onDraw(canvas)
            return
        }
        val drawRect = this.drawRect
        val selection = this.selection
        val layout = layout
        val lastLine = lineCount - 1
        val end = layout.getLineEnd(lastLine)
        val start = layout.getLineStart(lastLine)
        // The selection path of the whole last line gives its drawn bounds. For example, a
        // left-to-right line spanning x 0..200 yields a strip from 120 to 200.
        layout.getSelectionPath(start, end, selection)
        selection.computeBounds(drawRect, false)
        val left = (layout.getParagraphDirection(lastLine) == Layout.DIR_RIGHT_TO_LEFT)
        if (left) {
            drawRect.right = drawRect.left + 0.4f * drawRect.width()
        } else {
            drawRect.left = drawRect.right - 0.4f * drawRect.width()
        }
        // Layout coordinates exclude padding, so the strip is shifted into view coordinates.
        drawRect.offset(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
        val realRect = this.realRect

        drawRect.round(realRect)
        realRect.offset(-scrollX, -scrollY)
        if (!realRect.intersects(totalPaddingLeft, totalPaddingTop, width - totalPaddingRight, height - totalPaddingBottom) && !forceFace) {
            super.onDraw(canvas)
            return
        }
        val shadematrix = this.shadematrix
        shadematrix.reset()
        shadematrix.setScale(drawRect.width(), 1f)
        if (left) {
            // Rotating about the strip's middle flips the gradient so the text fades toward the
            // left edge.
            shadematrix.postRotate(180f, drawRect.width() / 2f, 0f)
        }

        shadematrix.postTranslate(drawRect.left, drawRect.top)
        shader.setLocalMatrix(shadematrix)

        // The layer confines the erase to the text just drawn, so DST_OUT does not clear what lies
        // under the view.
        val saveLayer = canvas.saveLayer(null, null)

        super.onDraw(canvas)

        canvas.drawRect(drawRect, paint)

        canvas.restoreToCount(saveLayer)
    }

}
