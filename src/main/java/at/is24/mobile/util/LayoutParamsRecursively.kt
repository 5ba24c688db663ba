/*
 * Walks from a view up through each parent, giving every view that sits in a FrameLayout or
 * LinearLayout match-parent layout params; views under any other parent keep theirs.
 */
package at.is24.mobile.util

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams

public fun View?.setLayoutParamsRecursively() {
  if (this == null) return

  val layoutParams =
      when (this.getParent()) {
        is FrameLayout -> FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        is LinearLayout -> LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        else -> null
      }

  if (layoutParams != null) {
    this.setLayoutParams(layoutParams)
  }
  (this.getParent() as? View).setLayoutParamsRecursively()
}
