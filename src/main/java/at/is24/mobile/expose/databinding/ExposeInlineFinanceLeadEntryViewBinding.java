package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the inline finance lead entry: an action button and amount text under a root typed as
 * plain View.
 */
public final class ExposeInlineFinanceLeadEntryViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView amountText;

  public ExposeInlineFinanceLeadEntryViewBinding(@NonNull View rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
