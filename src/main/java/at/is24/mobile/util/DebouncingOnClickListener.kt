package at.is24.mobile.util

import android.view.View

/**
 * A [View.OnClickListener] that ignores further clicks for [debounceInterval] ms after a click event.
 *
 * @param listener The [View.OnClickListener] to be wrapped.
 *
 * @constructor Creates a debouncing click listener.
 */
class DebouncingOnClickListener(
  private val listener: View.OnClickListener,
) : View.OnClickListener {
  companion object {
    private const val debounceInterval: Long = 500
  }

  /**
   * Only onClick and the posted runnable touch this flag, and both run on the view's UI thread.
   */
  private var enabled = true

  override fun onClick(v: View) {
    if (enabled) {
      enabled = false
      // This is scheduled before the wrapped listener runs, so clicks are re-enabled even if that
      // listener throws.
      v.postDelayed({ enabled = true }, debounceInterval)
      listener.onClick(v)
    }
  }
}
