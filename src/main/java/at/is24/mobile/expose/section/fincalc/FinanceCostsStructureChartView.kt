/*
 * Draws a ring split into three coloured arcs, laid end to end clockwise from the top, with their
 * sweeps held in angle1 to angle3. Nothing is drawn until prepared is true and onSizeChanged has
 * produced the bounding rect. ArcAnimation moves the three sweeps from their current values to
 * target values, frame by frame.
 */
package at.is24.mobile.expose.section.fincalc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class FinanceCostsStructureChartView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paintTemplate: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 32f
    }

    /**
     * Canvas degrees run clockwise from three o'clock, so 270 is twelve o'clock.
     */
    private val angleZero: Float = 270f

    private var angle1: Float = 120f
    private var angle2: Float = 120f
    private var angle3: Float = 120f
    lateinit internal var paintAdditionalCostsColor: Paint
    lateinit internal var paintInterestCostsColor: Paint
    lateinit internal var paintPurchasePriceColor: Paint
    private var rect: RectF? = null

    /**
     * Must be set true only after all three lateinit paints are assigned, because onDraw reads
     * them as soon as this is true and a size is known.
     */
    var prepared: Boolean = false

    init {
        // has no children
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        if (prepared && rect != null) {
            val fillColor = rect!!
            canvas.drawArc(fillColor, angleZero, angle1, false, paintAdditionalCostsColor)
            // Each arc starts where the previous one ends. With sweeps 90, 180 and 90 the arcs
            // cover 270 to 360, 360 to 540 and 540 to 630, a full ring. The default three 120s
            // also sum to 360.
            canvas.drawArc(fillColor, angleZero + angle1, angle2, false, paintInterestCostsColor)
            canvas.drawArc(fillColor, angleZero + angle1 + angle2, angle3, false, paintPurchasePriceColor)
        } else {
            // draw nothing.
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The oval fits the view inside its padding: 200 by 200 with 20 padding on every side
        // gives RectF(20, 20, 180, 180).
        rect = RectF(
            paddingStart.toFloat(),
            paddingTop.toFloat(),
            w - paddingEnd.toFloat(),
            h - paddingBottom.toFloat()
        )
    }

    class ArcAnimation(
        private val view: FinanceCostsStructureChartView,
        private val angle1: Float,
        private val angle2: Float,
        private val angle3: Float
    )
        : Animation() {
        private var start1: Float = 0f
        private var start2: Float = 0f
        private var start3: Float = 0f

        /**
         * Captures the sweeps at the moment the animation starts, so it continues from wherever
         * the ring currently is.
         */
        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            start1 = view.angle1
            start2 = view.angle2
            start3 = view.angle3
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {

            val a1 = start1
            val sweep1 = this.angle1 - a1

            val a2 = start2
            val sweep2 = this.angle2 - a2

            val a3 = start3
            val sweep3 = this.angle3 - a3


            // Each arc is blended linearly, so a sweep going from 120 to 180 is 150 at
            // interpolatedTime 0.5. The view is then redrawn on the next frame.
            view.angle1 = a1 + (sweep1 * interpolatedTime)
            view.angle2 = a2 + (sweep2 * interpolatedTime)
            view.angle3 = a3 + (sweep3 * interpolatedTime)

            view.postInvalidateOnAnimation()
        }
    }
}
