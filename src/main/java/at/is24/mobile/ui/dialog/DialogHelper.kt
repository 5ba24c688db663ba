/*
 * Shows a confirm-or-cancel dialog. The four string resource ids are written into a fresh
 * arguments Bundle through the Bundle extension properties below, and the dialog reads them back
 * in onCreateDialog. The confirm callback is set directly on the fragment instance.
 */
package at.is24.mobile.ui.dialog

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import at.is24.mobile.common.extensions.BundleDelegate

/**
 * [DialogHelper] can be used to display certain dialogs.
 */
class DialogHelper {

  companion object {

    private const val TAG_CANCELABLE_ACTION_DIALOG = "CancelableActionDialog"

    // string resource ids of the dialog texts, stored in the fragment arguments
    internal var Bundle.dialogTitle: Int by BundleDelegate("extra.dialog.title", 2)
    internal var Bundle.dialogMessage: Int by BundleDelegate("extra.dialog.message", 2)
    internal var Bundle.dialogOk: Int by BundleDelegate("extra.dialog.ok", 2)
    internal var Bundle.dialogCancel: Int by BundleDelegate("extra.dialog.cancel", 2)

    fun showCancelableActionDialog(
        fragmentManager: FragmentManager,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes confirmLabel: Int,
        @StringRes cancelLabel: Int,
        onPositiveButton: () -> Unit
    ) {
      val fragment = CancelableActionDialog().apply {
        arguments = Bundle().apply {
          dialogTitle = title
          dialogMessage = message
          dialogOk = confirmLabel
          dialogCancel = cancelLabel
        }
        // The callback is kept in a field rather than in the arguments Bundle, so only this
        // instance carries it.
        this.onPositiveButton = onPositiveButton
      }

      // Every dialog shown here uses the same tag, so findFragmentByTag with it finds the current
      // one.
      fragment.show(fragmentManager, TAG_CANCELABLE_ACTION_DIALOG)
    }
  }
}
