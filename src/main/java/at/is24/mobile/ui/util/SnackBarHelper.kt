/*
 * Shows Material snackbars for an activity. Each public variant first resolves a message string.
 * createBaseSnackbar then picks an anchor view, maps the numeric duration and tints alerts. The
 * snackbar is displayed through show(Snackbar?), which logs failures instead of throwing. A null
 * activity or a missing anchor gives null and shows nothing.
 */
package at.is24.mobile.ui.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import at.is24.android.R
import at.is24.mobile.log.Logger
import com.google.android.material.snackbar.Snackbar

object SnackBarHelper {

  // severity: 3 shows the snackbar as an alert; duration: 1 short, 2 long, 3 indefinite
  fun show(activity: Activity?,
           @StringRes messageId: Int,
           severity: Int = 1,
           duration: Int = 1
  ): Snackbar? {
    // A null activity returns null without touching any view.
    if (activity == null) {
      return null
    }
    val message = activity.getString(messageId)
    val snackbar = createBaseSnackbar(activity, message, severity, duration)
    show(snackbar)
    return snackbar
  }

  fun show(snackbar: Snackbar?) {
    try {
      snackbar?.show()
    } catch (e: Exception) { // Don't allow a snackBar display issue to break the program flow
      Logger.facade.e(e, "could not display Snackbar '%s'", snackbar)
    }
  }

  fun showNetworkError(activity: FragmentActivity?): Snackbar? {
    if (activity == null) {
      return null
    }
    val message = activity.getString(R.string.snackbar_msg_no_connection)
    // Network errors are always an alert with indefinite duration, so the snackbar stays until it
    // is dismissed.
    return createBaseSnackbar(activity, message, 3, 3)?.also {
      show(it)
    }
  }

  fun showError(activity: FragmentActivity, errorType: Int) {
    // The error code is mapped to a message. The duration stays at the default of 1, which is
    // short.
    show(activity, getStringIdForError(errorType), severity = 3)
  }

  private fun createBaseSnackbar(activity: Activity, message: String, severity: Int, duration: Int): Snackbar? {
    // Anchor at the first child of the content view (or the window's root view),
    // preferring a descendant tagged as snack target.
    val mainWindow = activity.findViewById<ViewGroup>(android.R.id.content)
    // If the content view has no children, getChildAt returns null and the root of the window's
    // decor view is used instead.
    val anchorView = mainWindow.getChildAt(0)
        ?: activity.window?.decorView?.rootView

    val targetTag = activity.getString(R.string.snacks_view_target_tag)
    // findViewWithTag checks the anchor itself and then its descendants for the tag.
    val snackbarContainer = anchorView?.findViewWithTag<View>(targetTag)
    if (snackbarContainer == null) {
      Logger.facade.w("Couldn't find snack target for: %s", activity.localClassName)
    }
    val actualAnchorView = snackbarContainer ?: anchorView

    // Both lookups can fail. In that case no snackbar is built and callers receive null.
    if (actualAnchorView == null) {
      return null
    }

    // Any other value throws. For example, show(activity, id, duration = 0) fails here instead of
    // returning null.
    val androidDuration = when (duration) {
      2 -> Snackbar.LENGTH_LONG
      1 -> Snackbar.LENGTH_SHORT
      3 -> Snackbar.LENGTH_INDEFINITE
      else -> throw IllegalArgumentException("unknown duration: $duration")
    }
    val snackbar = Snackbar.make(actualAnchorView, message, androidDuration)

    val context = actualAnchorView.context
    // Only severity 3 changes the background. Any other value keeps the default snackbar colour.
    if (severity == 3) {
      snackbar.view.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_alert))
    }
    return snackbar
  }

  @StringRes
  private fun getStringIdForError(error: Int) = when(error) {
    1 -> R.string.snackbar_msg_no_connection
    3 -> R.string.snackbar_msg_no_authorization
    4 -> R.string.snackbar_msg_service_not_available
    2, 5 -> R.string.snackbar_msg_general_error
    else -> R.string.snackbar_msg_unknown_error
  }
}
