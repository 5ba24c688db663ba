/*
 * Shows long snackbars on a coordinator layout that is held only by a weak reference, so nothing
 * is shown once that layout is no longer reachable. Favorite changes choose one of two shortlist
 * messages, and every snackbar passes through moveAboveBottomButtons before it is shown.
 */
package at.is24.mobile.expose.activity

import androidx.annotation.StringRes
import at.is24.android.R
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

class ExposeSnackbarView(layout: CoordinatorLayout) {
  val rootRef = WeakReference<CoordinatorLayout>(layout)
  var retrySnackbar: Snackbar? = null

  fun showSnackbar(@StringRes messageRes: Int) {
    // When the layout has been collected, the call does nothing.
    rootRef.get()?.let { coordinator ->
      val snackbar =
        Snackbar.make(coordinator, coordinator.resources.getText(messageRes), Snackbar.LENGTH_LONG)
      moveAboveBottomButtons(snackbar)
      snackbar.show()
    }
  }

  fun showFavoriteSnackbar(isFavorite: Boolean) {
    showSnackbar(if (isFavorite) R.string.snackbar_msg_added_to_shortlist else R.string.snackbar_msg_removed_from_shortlist)
  }

  fun moveAboveBottomButtons(snackbar: Snackbar) {
    val lp = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
    // TODO move above the ExposeActionMenu
    snackbar.view.layoutParams = lp
  }
}
