/*
 * Binds an inline finance lead entry layout, keeping its root as a plain View and exposing a
 * MaterialButton and an amount TextView. Both inflate overloads end in bind, which looks up the
 * two children by ID.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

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

  @NonNull
  public static ExposeInlineFinanceLeadEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeInlineFinanceLeadEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so root is the new layout and not parent. addView
    // below attaches the layout only when attachToParent is true, and then it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.expose_inline_finance_lead_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeInlineFinanceLeadEntryViewBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View, so a root of any view type is accepted here without a
    // failing cast.
    return new ExposeInlineFinanceLeadEntryViewBinding((View) rootView,
        rootView.findViewById(R.id.actionButton),
        rootView.findViewById(R.id.amountText));
  }
}
