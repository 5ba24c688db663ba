/*
 * Binds the rate-me dialog layout, a LinearLayout root, to its close icon and its feedback and
 * rate buttons. bind finds each view with findViewById and performs no null check, so a missing ID
 * yields a null field.
 */
package at.is24.mobile.dialogs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import at.is24.android.R;

public final class DialogRateMeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView dialogClose;

  public final Button dialogFeedbackButton;

  public final Button dialogRateButton;

  public DialogRateMeBinding(LinearLayout rootView, ImageView dialogClose, Button dialogFeedbackButton,
      Button dialogRateButton) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogFeedbackButton = dialogFeedbackButton;
    this.dialogRateButton = dialogRateButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogRateMeBinding bind(View rootView) {
    // The generic findViewById takes its return type from the constructor parameter, so a wrong
    // view type surfaces as a ClassCastException at this call.
    return new DialogRateMeBinding((LinearLayout) rootView, rootView.findViewById(R.id.dialog_close),
        rootView.findViewById(R.id.dialog_feedback_button), rootView.findViewById(R.id.dialog_rate_button));
  }
}
