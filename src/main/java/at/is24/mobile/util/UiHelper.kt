/*
 * Static helpers callable from Java and Kotlin: pixel conversion from the system display density,
 * a size-and-membership test on collections, showing and hiding the soft keyboard through the
 * view's InputMethodManager, and text styling for a TextView.
 */
package at.is24.mobile.util

import android.content.Context
import android.content.res.Resources
import android.graphics.text.LineBreaker
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

object UiHelper {

    /**
     * Uses the system density rather than a context's; toInt truncates, so 3 dp at density 2.625
     * gives 7.875 and returns 7.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The varargs become a list and go to the collection overload.
 */
@JvmStatic
public fun containsOnly(list: Collection<Any?>, vararg elements: Any?): Boolean
    = containsOnly(list, elements.toList())

/**
 * Sizes must match, then each element of list must be found in the other; counts are not compared,
 * so [a, a] and [a, b] give true.
 */
@JvmStatic
public fun containsOnly(list: Collection<Any?>, withOtherElements: Collection<Any?>): Boolean {
  if (list.size != withOtherElements.size) return false
  if (list.isEmpty()) return true

  for (element in list)
      if (!withOtherElements.contains(element)) return false

  return true
}

    @JvmStatic
    fun showSoftKeyboard(view: View) {
        // Focus is requested first because the keyboard is shown for the focused view.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun setTextAppearance(textView: TextView, @StyleRes style: Int) = TextViewCompat.setTextAppearance(textView, style)

    @JvmStatic
    fun setTextJustified(textView: TextView) {
        // Inter-word justification needs API 29; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textView.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
