/*
 * Binds a CardView-rooted finance promotion layout that holds four text views and one
 * call-to-action button. inflate creates the card, adds it to parent only when attachToParent is
 * true, and passes it to bind, which can also be called directly on an existing card.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class ExposeFinancePromoViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView contactRequestSuccessfulContacted;

  @NonNull
  public final ButtonWithPressAnimation contactedEntryCtaButton;

  @NonNull
  public final TextView contactedEntryExplanation;

  @NonNull
  public final TextView contactedEntryMonthlyRateFormat;

  @NonNull
  public final TextView contactedEntryTitle;

  public ExposeFinancePromoViewBinding(@NonNull CardView rootView,
      @NonNull TextView contactRequestSuccessfulContacted,
      @NonNull ButtonWithPressAnimation contactedEntryCtaButton,
      @NonNull TextView contactedEntryExplanation,
      @NonNull TextView contactedEntryMonthlyRateFormat, @NonNull TextView contactedEntryTitle) {
    this.rootView = rootView;
    this.contactRequestSuccessfulContacted = contactRequestSuccessfulContacted;
    this.contactedEntryCtaButton = contactedEntryCtaButton;
    this.contactedEntryExplanation = contactedEntryExplanation;
    this.contactedEntryMonthlyRateFormat = contactedEntryMonthlyRateFormat;
    this.contactedEntryTitle = contactedEntryTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeFinancePromoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeFinancePromoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take the card's layout params from parent
    // without attaching it. The separate addView then attaches the card only when asked, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.expose_finance_promo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeFinancePromoViewBinding bind(@NonNull View rootView) {
    // rootView must be a CardView. The five lookups go into the constructor by position, and four
    // of them are TextViews, so swapping two of them still compiles but puts the wrong text view
    // in a field. An ID that is missing from the layout leaves its field null.
    return new ExposeFinancePromoViewBinding((CardView) rootView,
        rootView.findViewById(R.id.contact_request_successful_contacted),
        rootView.findViewById(R.id.contacted_entry_cta_button),
        rootView.findViewById(R.id.contacted_entry_explanation),
        rootView.findViewById(R.id.contacted_entry_monthly_rate_format),
        rootView.findViewById(R.id.contacted_entry_title));
  }
}
