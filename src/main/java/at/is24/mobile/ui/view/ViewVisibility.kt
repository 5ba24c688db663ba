/*
 * Hides a view with GONE, not INVISIBLE, so it takes no layout space.
 */
package at.is24.mobile.ui.view

import android.view.View

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
