/*
 * Draws a thin coloured line. The init block reads the colour, which defaults to a brand light
 * gray, and the orientation from XML. setOrientation then sizes the view to match the parent along
 * its axis and one dp across it.
 */
package at.is24.mobile.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import at.is24.android.R

/**
 * Simple horizontal / vertical 1dp line used as a separator of contents.
 */
class Separator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  /**
   * Rounds the density to whole pixels: a density of 2.625 gives 2.625 + 0.5 = 3.125, which
   * becomes 3px.
   */
  private val oneDp: Int = (resources.displayMetrics.density * 1 + 0.5).toInt()

  init {
    val defaultOrientation = Orientation.HORIZONTAL.ordinal
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Separator)

    try {
      // The orientation int maps to Orientation by ordinal: 0 is HORIZONTAL and 1 is VERTICAL,
      // with 0 as the default.
      val orientationInt = typedArray.getInt(R.styleable.Separator_android_orientation, defaultOrientation)
      val color = typedArray.getColor(
          R.styleable.Separator_color,
          ContextCompat.getColor(context, R.color.brand_light_gray)
      )
      setBackgroundColor(color)
      setOrientation(Orientation.values()[orientationInt])
    } finally {
      typedArray.recycle()
    }
  }

  fun setOrientation(orientation: Orientation) {
    val (width, height) = when (orientation) {
      Orientation.HORIZONTAL -> MATCH_PARENT to oneDp
      Orientation.VERTICAL   -> oneDp to MATCH_PARENT
    }

    // Replaces the view's layout params with new LinearLayout params built from this width and
    // height pair.
    layoutParams = LinearLayout.LayoutParams(width, height)
  }
}
