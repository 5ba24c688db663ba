/*
 * Gives typed access to the views of the fraud-report dialog layout: a list, two text input fields
 * inside a custom layout, and OK and cancel buttons. Either inflate overload ends in bind, which
 * looks every view up by ID on the inflated root and casts the root to LinearLayout.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ExtendedTextInputLayout;

public final class ExposeFraudDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button dialogCancelButton;
    @NonNull
    public final ExtendedTextInputLayout dialogFraudCustomEmail;
    @NonNull
    public final LinearLayout dialogFraudCustomLayout;
    @NonNull
    public final ExtendedTextInputLayout dialogFraudCustomText;
    @NonNull
    public final Button dialogOkButton;
    @NonNull
    public final ListView listView;

    public ExposeFraudDialogFragmentBinding(@NonNull final LinearLayout rootView,
            @NonNull final Button dialogCancelButton, @NonNull final ExtendedTextInputLayout dialogFraudCustomEmail,
            @NonNull final LinearLayout dialogFraudCustomLayout,
            @NonNull final ExtendedTextInputLayout dialogFraudCustomText, @NonNull final Button dialogOkButton,
            @NonNull final ListView listView) {
        this.rootView = rootView;
        this.dialogCancelButton = dialogCancelButton;
        this.dialogFraudCustomEmail = dialogFraudCustomEmail;
        this.dialogFraudCustomLayout = dialogFraudCustomLayout;
        this.dialogFraudCustomText = dialogFraudCustomText;
        this.dialogOkButton = dialogOkButton;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ExposeFraudDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached root: no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeFraudDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root itself rather than the parent;
    // attaching is done by hand below, which keeps bind working on the dialog's own root.
    View root = inflater.inflate(R.layout.expose_fraud_dialog_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeFraudDialogFragmentBinding bind(@NonNull View rootView) {
    // findViewById returns null for an ID the layout lacks, so a missing view reaches its field as
    // null despite the @NonNull marker; a view of another type fails its cast with
    // ClassCastException.
    return new ExposeFraudDialogFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.dialog_cancel_button),
        rootView.findViewById(R.id.dialog_fraud_custom_email),
        rootView.findViewById(R.id.dialog_fraud_custom_layout),
        rootView.findViewById(R.id.dialog_fraud_custom_text),
        rootView.findViewById(R.id.dialog_ok_button),
        rootView.findViewById(R.id.list_view));
  }
}
