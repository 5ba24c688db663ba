package at.is24.mobile.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import at.is24.mobile.ui.dialog.DialogHelper.Companion.dialogCancel
import at.is24.mobile.ui.dialog.DialogHelper.Companion.dialogMessage
import at.is24.mobile.ui.dialog.DialogHelper.Companion.dialogOk
import at.is24.mobile.ui.dialog.DialogHelper.Companion.dialogTitle
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A [CancelableActionDialog] is a dialog which offers the user an action which can either be
 * confirmed or cancelled.
 *
 * Title, message & button labels are read from the fragment arguments.
 *
 * Dialog instances can be initialized using [DialogHelper.showCancelableActionDialog]
 */
class CancelableActionDialog : AppCompatDialogFragment() {
  /**
   * Not stored in the arguments, so an instance the system recreates has it null and the positive
   * button only closes the dialog.
   */
  var onPositiveButton: (() -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Throws if no arguments were set; DialogHelper always sets them before showing.
    val args = requireArguments()
    return MaterialAlertDialogBuilder(requireContext())
        .setTitle(args.dialogTitle)
        .setMessage(args.dialogMessage)
        .setPositiveButton(args.dialogOk) { _, _ ->
          onPositiveButton?.invoke()
        }
        .setNegativeButton(args.dialogCancel) { _, _ ->
          dismiss()
        }
        .create()
  }
}
