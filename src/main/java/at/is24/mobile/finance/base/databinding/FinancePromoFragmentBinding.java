/*
 * Holds typed references to the views of the finance_promo_fragment layout. inflate() creates the
 * layout, optionally attaches it to the parent and looks up five child views by ID, while
 * getRoot() hands back the outer LinearLayout. The fields are set once in the constructor and
 * never reassigned.
 */
package at.is24.mobile.finance.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class FinancePromoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonWithPressAnimation contactedDontShowAgain;

  @NonNull
  public final ButtonWithPressAnimation contactedEntryCtaButton;

  @NonNull
  public final TextView contactedEntryExplanation;

  @NonNull
  public final TextView contactedEntryMonthlyRateFormat;

  @NonNull
  public final Toolbar toolbar;

  public FinancePromoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPressAnimation contactedDontShowAgain,
      @NonNull ButtonWithPressAnimation contactedEntryCtaButton,
      @NonNull TextView contactedEntryExplanation, @NonNull TextView contactedEntryMonthlyRateFormat,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactedDontShowAgain = contactedDontShowAgain;
    this.contactedEntryCtaButton = contactedEntryCtaButton;
    this.contactedEntryExplanation = contactedEntryExplanation;
    this.contactedEntryMonthlyRateFormat = contactedEntryMonthlyRateFormat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancePromoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // for the new root, while the view itself is only added below, when the caller asks for it.
    View root = inflater.inflate(R.layout.finance_promo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's top element to be a LinearLayout, otherwise a
    // ClassCastException is thrown. Each child is found by its ID below the root, in the same
    // order as the constructor parameters.
    return new FinancePromoFragmentBinding((LinearLayout) root,
        root.findViewById(R.id.contacted_dont_show_again),
        root.findViewById(R.id.contacted_entry_cta_button),
        root.findViewById(R.id.contacted_entry_explanation),
        root.findViewById(R.id.contacted_entry_monthly_rate_format),
        root.findViewById(R.id.toolbar));
  }
}
