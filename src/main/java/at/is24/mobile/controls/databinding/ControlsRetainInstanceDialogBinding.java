/*
 * Binds a dialog layout, a LinearLayout root, to its title, message, custom content container and
 * OK and cancel buttons. Each lookup uses plain findViewById without a null check, so any view
 * absent from the layout leaves its field null instead of failing. Users must therefore null-check
 * fields whose views can be omitted.
 */
package at.is24.mobile.controls.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class ControlsRetainInstanceDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button dialogCancelButton;

  public final FrameLayout dialogCustomView;

  public final TextView dialogMessage;

  public final Button dialogOkButton;

  public final TextView dialogTitle;

  public ControlsRetainInstanceDialogBinding(LinearLayout rootView, Button dialogCancelButton,
      FrameLayout dialogCustomView, TextView dialogMessage, Button dialogOkButton, TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogCustomView = dialogCustomView;
    this.dialogMessage = dialogMessage;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ControlsRetainInstanceDialogBinding bind(View rootView) {
    return new ControlsRetainInstanceDialogBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.dialog_cancel_button),
        (FrameLayout) rootView.findViewById(R.id.dialog_custom_view),
        (TextView) rootView.findViewById(R.id.dialog_message),
        (Button) rootView.findViewById(R.id.dialog_ok_button),
        (TextView) rootView.findViewById(R.id.dialog_title));
  }
}
